/*
 * Turns a View click into a callback that also receives a position fixed when the listener is
 * built.
 */
package com.gallalor.client_android.common.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * Never updated after construction, so a reused listener keeps reporting this value.
     */
    final int position;

    public PositionClickListener(final ItemClickCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(final int position, final View view);
    }
}
