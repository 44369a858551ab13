/*
 * Binds the wallet profile layout to a WalletViewModel: four LiveData values from the presenter
 * drive the text, color and visibility of several views, and the back and next clicks go to the
 * presenter. Each LiveData takes one local field slot, 0 to 3. A value change sets that slot's own
 * dirty bit, setPresenter sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears
 * the bits under the lock, re-reads only the LiveData groups whose masks match, and then writes
 * only to the views whose masks match. Both click listeners are built once, attached on the
 * initial bind, and read the presenter at click time.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.tabs.TabLayout;

public class WalletBinding extends ProfileTabsBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These seven views have no binding expressions, but they get indices 8 to 14 so that
        // mapBindings returns them for the superclass constructor.
        sViewsWithIds.put(R.id.guideline5, 8);
        sViewsWithIds.put(R.id.TV_walletTitle, 9);
        sViewsWithIds.put(R.id.BT_topUp, 10);
        sViewsWithIds.put(R.id.tabs_wallet, 11);
        sViewsWithIds.put(R.id.IV_cash, 12);
        sViewsWithIds.put(R.id.TV_collapsedSheetTitle, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    // Dirty bits: 0x1 cash amount, 0x2 title, 0x4 subtitle, 0x8 top-up visibility, 0x10 presenter, 0x20 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

	public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: 0 is the root ConstraintLayout, 1 to 7 are the views that get
        // bindings or listeners, and 8 to 14 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
	private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observable slot per presenter LiveData, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[10]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (OptRoundCardView) bindings[5]
            , (OptRoundCardView) bindings[1]
            , (Guideline) bindings[8]
            , (TabLayout) bindings[11]
            , (ViewPager) bindings[14]
            );
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.subtitleView.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Positions 1 and 2 are the keys onItemClick switches on: 1 for back and 2 for next.
        mClickListener1 = new PositionClickListener(this, 1);
        mClickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x20 is set, but every mask in executeBindings includes
                // 0x20 (0b111111, 0b110001, 0b110110, 0b111000 and the narrower view masks). This
                // one bit therefore forces every LiveData to be read and every view to be set.
                mDirtyFlags = 0b100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateLiveDataRegistration calls: 0 is cash amount, 1 title, 2
    // subtitle and 3 top-up visibility. An unknown slot returns false and schedules nothing.
    switch (localFieldId) {
            case 0 :
                return onChangeCashAmount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTopUpVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashAmount(androidx.lifecycle.MutableLiveData<java.lang.Integer> CashAmount, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value itself changed, so the matching bit is raised and
            // true requests a rebind. The three handlers below follow the same pattern for bits
            // 0x2, 0x4 and 0x8.
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopUpVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> TopUpVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16, the presenter, is handled; other ids return false.
        if (16 == variableId) {
            setPresenter((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(WalletViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 appears in every data mask, so a new presenter makes all four LiveData be
            // fetched again and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletViewModel presenter = mPresenter;
        int presenterCashAmountGetValue = 0;
        java.lang.String presenterTitleTextGetValue = null;
        java.lang.String presenterSubtitleTextGetValue = null;
        java.lang.String presenterTitleTextSubtitleText = null;
        int presenterTopUpVisibilityGetValue = 0;

        if ((dirtyFlags & 0b111111L) != 0) {
            // 0b110001 matches the cash bit 0x1, the presenter bit or the initial bit. For
            // example, when only the cash LiveData changes the flags are 0x1, so this block runs
            // and the title and visibility blocks, whose masks lack 0x1, are skipped.
            if ((dirtyFlags & 0b110001L) != 0) {
                LiveData<java.lang.Integer> presenterCashAmount = null;
                if (presenter != null) {
                    presenterCashAmount = presenter.getCashAmount();
                }
                // Slot 0's observation moves to the current LiveData; with a null presenter it
                // receives null.
                updateLiveDataRegistration(0, presenterCashAmount);
                // safeUnbox turns a missing LiveData or a null value into 0.
                presenterCashAmountGetValue = ViewDataBinding.safeUnbox(presenterCashAmount != null ? presenterCashAmount.getValue() : null);
            }
            // Title and subtitle are fetched together because the amount view's text combines
            // them, so a change to either bit (0x2 or 0x4) refreshes both values.
            if ((dirtyFlags & 0b110110L) != 0) {
                LiveData<java.lang.String> presenterTitleText = null;
                LiveData<java.lang.String> presenterSubtitleText = null;
                if (presenter != null) {
                    presenterTitleText = presenter.getTitleText();
                    presenterSubtitleText = presenter.getSubtitleText();
                }
                updateLiveDataRegistration(1, presenterTitleText);
                updateLiveDataRegistration(2, presenterSubtitleText);
                presenterTitleTextGetValue = presenterTitleText != null ? presenterTitleText.getValue() : null;
                // If either value is null, string concatenation writes the word null; a title of A
                // with no subtitle yields "A null".
                presenterSubtitleTextGetValue = presenterSubtitleText != null ? presenterSubtitleText.getValue() : null;
                // presenter.titleText.getValue() + " " + presenter.subtitleText.getValue()
                presenterTitleTextSubtitleText = presenterTitleTextGetValue + " " + presenterSubtitleTextGetValue;
            }
            // 0b111000 matches the top-up visibility bit 0x8, the presenter bit or the initial
            // bit.
            if ((dirtyFlags & 0b111000L) != 0) {
                LiveData<java.lang.Integer> presenterTopUpVisibility = null;
                if (presenter != null) {
                    presenterTopUpVisibility = presenter.getTopUpVisibility();
                }
                updateLiveDataRegistration(3, presenterTopUpVisibility);
                presenterTopUpVisibilityGetValue = ViewDataBinding.safeUnbox(presenterTopUpVisibility != null ? presenterTopUpVisibility.getValue() : null);
            }
        }
        // The listeners do not depend on data, so they are attached only on the initial bind.
        if ((dirtyFlags & 0b100000L) != 0) {
            this.backButton.setOnClickListener(mClickListener1);
            this.nextButton.setOnClickListener(mClickListener2);
        }
        // The view masks are narrower than the fetch masks: titleView's text and amountView's
        // color need only the title, presenter or initial bits, so a subtitle-only change (0x4)
        // leaves them untouched.
        if ((dirtyFlags & 0b110010L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, presenterTitleTextGetValue);
            ViewBindingAdapters.setAmountColor(this.amountView, presenterTitleTextGetValue);
        }
        // amountView's text uses the combined string, so it is rewritten on either a title change
        // or a subtitle change.
        if ((dirtyFlags & 0b110110L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, presenterTitleTextSubtitleText);
        }
        if ((dirtyFlags & 0b110100L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, presenterSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0b110001L) != 0) {
            this.firstCard.setVisibility(presenterCashAmountGetValue);
        }
        if ((dirtyFlags & 0b111000L) != 0) {
            this.secondCard.setVisibility(presenterTopUpVisibilityGetValue);
        }
    }

	@Override
	public final void onItemClick(int position, View view) {

		// The position is the value each PositionClickListener was built with in the constructor;
		// any other position does nothing.
		switch(position) {
			// Position : BackClick
			case 1 :

				// The presenter is read at click time, so a click before setPresenter is ignored.
				WalletViewModel BackClickPresenter = mPresenter;

				boolean presenterWalletViewModelBackClickPresenterNotNull = (BackClickPresenter != null);

				if (presenterWalletViewModelBackClickPresenterNotNull) {
					BackClickPresenter.onBackClick();
				}
				break;
			// Position : NextClick
			case 2 :

				WalletViewModel NextClickPresenter = mPresenter;

				boolean presenterWalletViewModelNextClickPresenterNotNull = (NextClickPresenter != null);

				if (presenterWalletViewModelNextClickPresenterNotNull) {
					NextClickPresenter.onNextClick();
				}
				break;
		}
	}
}
