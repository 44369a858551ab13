/*
 * Binds a back-button layout to a BaseViewModel: the presenter's observable label fills the text
 * view, and clicks on the action button go to the presenter's onBackClick. Setting the presenter
 * or changing the label sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the instance lock and updates only the views those bits affect. The click
 * listener is built once in the constructor and attached on the initial bind, and it reads the
 * presenter at click time.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.base.BaseViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class BackButtonBinding extends CompanyItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final OptRoundCardView mboundView0;
    private final View.OnClickListener mClickListener0;
    // Dirty bits: 0x1 label, 0x2 presenter, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

	public BackButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 view slots, which the private constructor casts by index: 0 is
        // the card root, 1 the button and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
	private BackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the local field count: a single observable slot, number 0, which
        // executeBindings uses for the label registration.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (OptRoundCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Position 1 is handed to the listener, but onItemClick does not branch on it because this
        // layout has only one clickable view.
        mClickListener0 = new PositionClickListener(this, 1);
        invalidateAll();
    }
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, yet executeBindings tests the label with mask
                // 0b111, so this one bit still forces the label to be read and the listener to be
                // attached.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the label ObservableField registered in executeBindings; any other slot reports no
    // change.
    switch (localFieldId) {
            case 0 :
                return onChangeLabel((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<java.lang.String> Label, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for the whole observable changing, so the label bit is raised and
            // true asks the framework to rebind.
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16, the presenter, is accepted; any other id returns false.
        if (16 == variableId) {
            setPresenter((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(BaseViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means bits raised while the bindings
            // run start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> label = null;
        java.lang.String labelGet = null;
        BaseViewModel presenter = mPresenter;

        if ((dirtyFlags & 0b111L) != 0) {



                if (presenter != null) {
                    // read presenter.label
                    label = presenter.getLabel();
                }
                // The observation in slot 0 moves to the current label object; with no presenter
                // it receives null, and the label text is then set to null.
                updateRegistration(0, label);


                if (label != null) {
                    // read presenter.label.get()
                    labelGet = label.get();
                }
        }
        // The icon and the click listener do not depend on data, so they are applied only on the
        // initial bind.
        if ((dirtyFlags & 0b100L) != 0) {
            ViewBindingAdapters.setDrawableStart(this.actionButton, "ic_back");
            this.actionButton.setOnClickListener(mClickListener0);
        }
        if ((dirtyFlags & 0b111L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelGet);
        }
    }

	@Override
	public final void onItemClick(int position, View view) {

		BaseViewModel BackClickPresenter = mPresenter;

		boolean presenterBackButtonBindingPresenterNotNull = (BackClickPresenter != null);

		// With no presenter set yet, a click does nothing.
		if (presenterBackButtonBindingPresenterNotNull) {
			BackClickPresenter.onBackClick();
		}
	}
}
