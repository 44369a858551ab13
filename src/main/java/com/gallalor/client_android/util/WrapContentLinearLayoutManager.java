/*
 * Runs the normal linear layout pass inside a catch, so an index error during layout is logged
 * through Timber instead of crashing the app.
 */
package com.gallalor.client_android.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

// Logs and ignores the IndexOutOfBoundsException the RecyclerView may throw while laying out.

 public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    protected WrapContentLinearLayoutManager() {
        // The constructor is protected, so only subclasses or classes in this package can create
        // one.
        super(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The interrupted pass is not retried here. The children stay as that pass left them
            // until the next layout.
            Timber.e("meet a IOOBE in RecyclerView");
        }
    }
}
