/*
 * Holds the single AppCompatRatingBar of a rating layout as a public final field that callers read
 * directly; a subclass supplies it through the constructor.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;

    protected RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }
}
