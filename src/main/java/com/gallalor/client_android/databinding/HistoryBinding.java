package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBinding extends ViewDataBinding {
    /**
     * RVhistory is accepted here but not stored in any field.
     */
    protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView RVhistory) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
