/*
 * Declares the lines screen's base binding: it holds the RecyclerView of lines and a
 * LineListScreen in mViewModel, which the concrete subclass assigns through setViewModel and
 * getViewModel reads back.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.main.linescreen.LineListScreen;

public abstract class LineScreenBinding extends ViewDataBinding {

    protected LineListScreen mViewModel;

    @NonNull
    public final RecyclerView linesList;

    protected LineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView linesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linesList = linesList;
    }

    /**
     * Null is allowed, in which case getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable LineListScreen viewModel);

    public LineListScreen getViewModel() {
        return mViewModel;
    }
}
