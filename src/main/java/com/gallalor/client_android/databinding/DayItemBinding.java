/*
 * Declares a row binding with one TextView, dayText, and slots for a Day and a
 * SearchResultViewModel. Subclasses implement the two setters. The getters return whatever is in
 * the protected mDay and mPresenter fields, which stay null until a subclass assigns them.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.Day;
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;

public abstract class DayItemBinding extends ViewDataBinding {
    protected Day mDay;
    public final TextView dayText;

    protected DayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
    }

    public abstract void setDay(Day day);

    public Day getDay() {
        return mDay;
    }

    protected SearchResultViewModel mPresenter;

    public abstract void setPresenter(SearchResultViewModel presenter);

    public SearchResultViewModel getPresenter() {
        return mPresenter;
    }
}
