/*
 * Abstract binding for the notification screen that exposes its button, recycler view and title
 * view as public final fields and keeps a NotificationScreenViewModel for a subclass to set.
 * NotificationBinding passes these views from its mapped bindings array and assigns viewModel in
 * its setViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.notificationscreen.NotificationScreenViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class BaseNotificationBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * Stays null until setViewModel runs; NotificationBinding reads it in both executeBindings and
     * onItemClick.
     */
    protected NotificationScreenViewModel viewModel;

    protected BaseNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton button
            , RecyclerView recyclerView
            , TextView titleView
            , TextView titleTextView
            , OptRoundCardView layoutTop

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(NotificationScreenViewModel viewModel);

    public NotificationScreenViewModel getViewModel() {
        return viewModel;
    }
}
