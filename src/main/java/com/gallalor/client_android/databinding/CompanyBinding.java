/*
 * Binding base for a company layout: it exposes the layout's LinearLayout and holds the Company
 * that an implementation stores through setCompany and getCompany returns.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.Company;

public abstract class CompanyBinding extends ViewDataBinding {
    public final LinearLayout companyLinearLayout;


    protected CompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout CompanyLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLinearLayout = CompanyLinearLayout;


    }

    public abstract void setCompany(Company company);

    public Company getCompany() {
        // Returns null until an implementation assigns mCompany.
        return mCompany;
    }

    protected Company mCompany;

}
