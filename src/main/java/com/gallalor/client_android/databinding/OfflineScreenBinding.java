/*
 * Abstract binding for the offline screen layout, carrying a bindable OfflineScreenViewModel. The
 * constructor takes seventeen views in a fixed positional order and keeps ten of them in public
 * final fields, several under names that differ from the argument they come from. getViewModel
 * returns mViewModel, and setViewModel is left abstract for subclasses.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.offlinescreen.OfflineScreenViewModel;

public abstract class OfflineScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView originTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView pickupTimeTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final TextView timerTextView;
    @Bindable
    protected OfflineScreenViewModel mViewModel;
    protected OfflineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.view.View decorView
        , com.github.captain_miao.optroundcardview.OptRoundCardView cardView
        , TextView titleTextView
        , TextView subtitleTextView
        , TextView descriptionTextView
        , TextView text2TextView
        , android.widget.ImageView arrowImageView
        , TextView dateTextView
        , TextView detailTextView
        , TextView messageTextView
        , TextView actionTextView
        , androidx.appcompat.widget.AppCompatButton retryButton
        , View dividerView
        , android.view.View topView
        , TextView footerTextView
        , TextView hintTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        // headerTextView takes the subtitleTextView argument, and originTextView,
        // pickupTimeTextView and timerTextView likewise come from detailTextView, actionTextView
        // and hintTextView, so callers must reach these views by the field names.
        this.headerTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.originTextView = detailTextView;
        this.messageTextView = messageTextView;
        this.pickupTimeTextView = actionTextView;
        this.retryButton = retryButton;
        this.dividerView = dividerView;
        this.footerTextView = footerTextView;
        this.timerTextView = hintTextView;
    }
    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.main.offlinescreen.OfflineScreenViewModel viewModel);

    public com.gallalor.client_android.ui.main.offlinescreen.OfflineScreenViewModel getViewModel() {
        return mViewModel;
    }
}
