/*
 * Abstract data-binding base for an app bar layout: a subclass passes its binding component, root
 * view, observed-field count and four views, and only the toolbar is kept as a public field for
 * callers.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , RecyclerView fab
            , RecyclerView nestedScrollView
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
