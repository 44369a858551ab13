package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Binds a confirm dialog layout whose root is an OptRoundCardView, handing a button, an image
 * button and two text views to DialogActionBinding. No variables are bound: setVariable ignores
 * its input, onFieldChange reports no change, and executeBindings only clears the flag set by
 * invalidateAll.
 */
public class DialogConfirmBinding extends DialogActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root card takes slot 0 and these ids take slots 1 to 4. The private constructor forwards
     * them in the order slot 4, 1, 3, 2, so that order must match DialogActionBinding's
     * parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.IB_close, 1);
        sViewsWithIds.put(R.id.TV_title, 2);
        sViewsWithIds.put(R.id.TV_msg, 3);
        sViewsWithIds.put(R.id.BT_confirmCancel, 4);
    }

    private final OptRoundCardView cardView;

    /**
     * Stays -1 until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public DialogConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ImageButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.cardView = (OptRoundCardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
