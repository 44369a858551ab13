/*
 * Holds the view references for a transaction row that has no bound data. The two image views,
 * three text views and guideline are handed to the base class by index. executeBindings only
 * clears dirtyFlags, so nothing in this binding ever changes the views.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class TransactionItemBinding extends GuidelineViewBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE = null;
    /**
     * Every child view is untagged and reached only through this map, which fills slots 1 to 6.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private final OptRoundCardView rootCard;

    private long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.TV_transactionDate, 1);
        viewIdToIndex.put(R.id.IV_transactionType, 2);
        viewIdToIndex.put(R.id.TV_transactionType, 3);
        viewIdToIndex.put(R.id.IV_state, 4);
        viewIdToIndex.put(R.id.TV_amount, 5);
        viewIdToIndex.put(R.id.guideline8, 6);
    }

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root card at 0 and the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, NO_INCLUDE, viewIdToIndex));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must match the indices in viewIdToIndex: for example,
        // slot 4 (IV_state) is passed as the first ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4], (ImageView) bindings[2]
            , (TextView) bindings[5], (TextView) bindings[1]
            , (TextView) bindings[3], (Guideline) bindings[6]
            );
        this.rootCard = (OptRoundCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set while storing nothing, so a caller cannot tell that a
        // value was ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so a pass only resets the flags that invalidateAll set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
