/*
 * Binds the onboarding layout to an OnboardingScreen. The screen's has-next-page LiveData picks
 * nextButton's label. Clicks on skipButton and nextButton go through two PositionClickListeners to
 * onItemClick, which calls skip or next on the screen. dirtyFlags bit 1 marks a change to that
 * LiveData, bit 2 a new screen, and bit 4 a full invalidation that also installs the click
 * listeners.
 */
package com.gallalor.client_android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.onboardingscreen.OnboardingScreen;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class OnboardingScreenBinding extends OnboardingBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE = null;
    /**
     * view_pager and layoutDots take no binding expressions and are reached only through this map.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        viewIdToIndex.put(R.id.view_pager, 3);
        viewIdToIndex.put(R.id.layoutDots, 4);
    }

    public OnboardingScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDE, viewIdToIndex));
    }

    private OnboardingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the has-next-page LiveData at local id 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2], (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[4], (RtlViewPager) bindings[3]
            );
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 goes with skipButton and id 2 with nextButton. These must match the cases in
        // onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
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
            // Bit 4 is enough because both masks in executeBindings include it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed. Anything else is ignored without a rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLastPage((MutableLiveData<Boolean>) object, fieldId);
    }

    private boolean onChangeLastPage(MutableLiveData<Boolean> ScreenLastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setScreen((OnboardingScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreen(OnboardingScreen Screen) {
        this.screen = Screen;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnboardingScreen screen = this.screen;
        // 0x7 means any of the three bits, so the label is recomputed on a LiveData change, a new
        // screen or a full invalidation.
        long screenDirty = dirtyFlags & 0x7L;
        String nextButtonText = null;
        if (screenDirty != 0L) {
            LiveData<Boolean> screenHasNextPage = screen != null ? screen.getHasNextPage() : null;
            // Re-points field 0 at the current screen's LiveData, so later changes set bit 1.
            updateLiveDataRegistration(0, screenHasNextPage);
            boolean hasNextPage = safeUnbox(screenHasNextPage != null ? screenHasNextPage.getValue() : null);
            if (screenDirty != 0L) {
                dirtyFlags |= hasNextPage ? 0x10L : 0x8L;
            }
            Resources resources;
            int textId;
            // For example, hasNextPage true gives R.string.next. False, or null because there is
            // no screen or value, gives R.string.finish.
            if (hasNextPage) {
                resources = nextButton.getResources();
                textId = R.string.next;
            } else {
                resources = nextButton.getResources();
                textId = R.string.finish;
            }
            nextButtonText = resources.getString(textId);
        }
        // The click listeners are set only on full invalidation. They read screen at click time,
        // so a later setScreen needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.nextButton.setOnClickListener(mCallback2);
            this.skipButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        OnboardingScreen screen = this.screen;
        // Unknown source ids fall through without effect. Each case does nothing while screen is
        // null.
        switch (sourceId) {
            case 1: {
                if (screen != null) {
                    screen.skip();
                }
                break;
            }
            case 2: {
                if (screen != null) {
                    // Passes the bound viewPager so the screen acts on the same pager this layout
                    // shows.
                    screen.next(viewPager);
                }
                break;
            }
        }
    }
}
