// Stands in for AnchorBottomSheetBehavior (com.trafi:anchor-bottom-sheet-behavior), which no registry serves:
// material's BottomSheetBehavior with trafi's callback form, which reports the old and the new state.
// Only the members the project calls.
package com.trafi.anchorbottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Builds on material's BottomSheetBehavior. addBottomSheetCallback adapts a callback that takes
 * both the old and the new state: each new state is passed as the next call's old one, and the
 * first old state is the state at registration.
 */
public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int oldState, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private int oldState = getState();

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                int previous = oldState;
                oldState = newState;
                callback.onStateChanged(bottomSheet, previous, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }
}
