package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.settingscreen.SettingViewModel;

/**
 * Abstract base for the settings screen binding; it exposes the change-language layout and the
 * toolbar as public final fields. It also holds a SettingViewModel that getViewModel returns, and
 * whether that field is ever set depends on the concrete setViewModel.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final LinearLayout changeLanguageLayout;
    public final Toolbar toolbar;

    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout changeLanguageLayout
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changeLanguageLayout = changeLanguageLayout;
        this.toolbar = toolbar;
    }

    protected SettingViewModel mViewModel;

    public abstract void setViewModel(SettingViewModel viewModel);

    public SettingViewModel getViewModel() {
        return mViewModel;
    }
}
