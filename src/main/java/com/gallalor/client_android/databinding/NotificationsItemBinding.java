/*
 * Abstract binding base for one notification row: it keeps three text views and the nullable
 * NotificationsItem that a subclass stores through setItem, which getItem returns unchanged.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.NotificationsItem;

public abstract class NotificationsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bodyTextView;
    @NonNull
    public final TextView timeStampTextView;
    @NonNull
    public final TextView titleTextView;
    @Nullable
    protected NotificationsItem item;

    /**
     * Assignment is by position: titleText fills bodyTextView, dateText fills timeStampTextView
     * and descriptionText fills titleTextView.
     */
    protected NotificationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView dateText
            , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = titleText;
        this.timeStampTextView = dateText;
        this.titleTextView = descriptionText;
    }

    public abstract void setItem(@Nullable NotificationsItem item);

    public NotificationsItem getItem() {
        return item;
    }
}
