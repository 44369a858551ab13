/*
 * Base binding exposing one RecyclerView, RVhistory, as a public final field; it declares no data
 * variables, so callers configure the list directly through that field.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBinding extends ViewDataBinding {
    public final RecyclerView RVhistory;

    /**
     * RVhistory is accepted here and stored in a field.
     */
    protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView RVhistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RVhistory = RVhistory;
    }
}
