/*
 * Abstract holder for a help screen's views: a back button, an included top layout binding, a
 * loading bar and a web view, all handed in by a subclass constructor. The subclass implements
 * setViewModel and stores the model in helpViewModel, which getViewModel returns.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.helpscreen.HelpViewModel;

public abstract class HelpScreenBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatButton backButton;
    
   @NonNull
   public final CompanyItemBinding topLayout;
    
   @NonNull
   public final ProgressBar pbLoading;
    
   @NonNull
   public final WebView webviewEvents;
    
    /**
     * Stays null until a subclass's setViewModel assigns it.
     */
    protected HelpViewModel helpViewModel;
    
    protected HelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton backButton, CompanyItemBinding topLayout, ProgressBar loadingBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.topLayout = topLayout;
        this.pbLoading = loadingBar;
        this.webviewEvents = webView;
    }
    public abstract void setViewModel(@Nullable HelpViewModel viewModel);

    public HelpViewModel getViewModel() {
        return helpViewModel;
    }

}
