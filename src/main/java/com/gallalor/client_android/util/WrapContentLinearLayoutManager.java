package com.gallalor.client_android.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Logs and ignores the IndexOutOfBoundsException the RecyclerView may throw while laying out.

 public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    protected WrapContentLinearLayoutManager() {
        super(null);
    }

    @Override
    public void X0(RecyclerView.v recycler, RecyclerView.a0 state) {
        // Only IndexOutOfBoundsException is caught. Every other exception from the superclass
        // still propagates.
        try {
            super.X0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            m.a.a.b("meet a IOOBE in RecyclerView");
        }
    }
}
