/*
 * Abstract data-binding base for a company search screen holding a search button, a results
 * RecyclerView and a query input. Its CompanySearchViewModel presenter is set through an abstract
 * setter and returned by getPresenter.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class SearchCompanyBinding extends ViewDataBinding {

    public final AppCompatButton searchButton;
    protected CompanySearchViewModel mPresenter;
    public final RecyclerView resultsList;
    public final AppCompatEditText queryInput;

    /**
     * actionUpButton becomes searchButton, refreshView becomes resultsList and txtSearch becomes
     * queryInput; the searchCard argument is passed in but kept in no field.
     */
    protected SearchCompanyBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatButton actionUpButton,
                                   RecyclerView refreshView,
                                   OptRoundCardView searchCard,
                                   AppCompatEditText txtSearch) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = actionUpButton;
        this.resultsList = refreshView;
        this.queryInput = txtSearch;

    }

    public abstract void setPresenter(CompanySearchViewModel presenter);

    public CompanySearchViewModel getPresenter() {
        return mPresenter;
    }

}
