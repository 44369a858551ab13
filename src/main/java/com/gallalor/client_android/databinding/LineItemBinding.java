/*
 * Declares the typed views and bound variables of a row that shows a line's from area, to area and
 * avatar. A subclass supplies the views through the constructor and implements setLine and
 * setListener to store the variables.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.Line;
import com.gallalor.client_android.ui.main.linescreen.LineViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LineItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView fromTextView;
    @NonNull
    public final TextView toTextView;
    @NonNull
    public final RoundedImageView avatarImageView;
    protected Line line;

    /**
     * The arrow image view is accepted but not kept in a field, so only the two text views and the
     * avatar are reachable from callers.
     */
    protected LineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fromTextView, TextView toTextView, ImageView arrowImageView, RoundedImageView avatarImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fromTextView = fromTextView;
        this.toTextView = toTextView;
        this.avatarImageView = avatarImageView;
    }

    public abstract void setLine(@Nullable Line line);

    public Line getLine() {
        return line;
    }

    protected LineViewModel mListener;

    public abstract void setListener(@Nullable LineViewModel listener);

    public LineViewModel getListener() {
        return mListener;
    }
}
