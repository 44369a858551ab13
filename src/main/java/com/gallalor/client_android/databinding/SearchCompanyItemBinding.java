/*
 * Binds a Company to a search-result row: its icon, name and address go to a circular image view
 * and two text views. There are no observed fields, so the row refreshes only when setCompany sets
 * a dirty bit or invalidateAll forces a full rebind. Each of these is followed by requestRebind
 * and a later executeBindings pass.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.Company;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchCompanyItemBinding extends CompanyBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes;

    private final OptRoundCardView searchCompanyCard;
    private final CircleImageView companyIcon;
    private final TextView companyName;
    private final TextView companyAddress;

    /**
     * Created in the declaration so that the static block below, which runs after it in textual
     * order, can add to it; it maps the row's root id to index 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchCompanyItemRoot, 4);
        includes = null;
    }

    /**
     * Bits: 2 marks a new company and 4 a full rebind; mask 6 in executeBindings covers both.
     */
    private long mDirtyFlags = -1L;

    public SearchCompanyItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private SearchCompanyItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observed local fields; index 4 goes to CompanyBinding, and indices 0 to 3 are kept
        // here as the card, icon, name and address views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
        );

        searchCompanyCard = (OptRoundCardView) bindings[0];
        searchCompanyCard.setTag(null);

        companyIcon = (CircleImageView) bindings[1];
        companyIcon.setTag(null);

        companyName = (TextView) bindings[2];
        companyName.setTag(null);

        companyAddress = (TextView) bindings[3];
        companyAddress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any bit is set, that is after a setCompany or invalidateAll and before
     * executeBindings has run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the company variable id; any other id returns false.
        if (8 == variableId) {
            setCompany((Company) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompany(@Nullable final Company company) {
        this.mCompany = company;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Company company = mCompany;

        String companyAddressString = null;
        String companyNameString = null;
        String companyIconString = null;

        // Example: setCompany(null) sets bit 2, so dirtyFlags & 6 is 2, the getters are skipped,
        // and null is passed to all three views in the block below.
        if ((dirtyFlags & 6) != 0 && company != null) {
            companyAddressString = company.getAddress();
            companyNameString = company.getName();
            companyIconString = company.getIcon();
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.loadCircleImage(companyIcon, companyIconString);
            TextViewBindingAdapter.setText(companyName, companyNameString);
            TextViewBindingAdapter.setText(companyAddress, companyAddressString);
        }
    }
}
