/*
 * Abstract base for a layout binding whose one RecyclerView is passed in but not stored.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {


    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    }
}
