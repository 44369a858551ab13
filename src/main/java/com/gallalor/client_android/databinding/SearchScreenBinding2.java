package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.searchscreen.SearchViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Base holding the search screen's views. A subclass provides the binding logic and implements
 * setSearchViewModel.
 */
public abstract class SearchScreenBinding2 extends ViewDataBinding {

    public final TextView titleTextView;
    public final ImageView firstImageView;
    public final ConstraintLayout firstLayout;
    public final ProgressBar firstProgressBar;
    public final ImageView secondImageView;
    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final FrameLayout secondFrameLayout;
    public final ImageView thirdImageView;
    public final ConstraintLayout secondLayout;
    public final ProgressBar secondProgressBar;
    public final TextView subtitleTextView;
    protected SearchViewModel viewModel;

    /**
     * Fifteen views are passed in, but only twelve are stored. button, imageView and frameLayout
     * are not kept as fields.
     */
    protected SearchScreenBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleTextView, OptRoundCardView button, ImageView firstImageView
            , ConstraintLayout firstLayout, ProgressBar firstProgressBar, ImageView imageView
            , ImageView secondImageView, AppCompatEditText firstEditText, AppCompatEditText secondEditText
            , FrameLayout frameLayout, FrameLayout secondFrameLayout, ImageView thirdImageView
            , ConstraintLayout secondLayout, ProgressBar secondProgressBar, TextView subtitleTextView
    ) {
        // localFieldCount is the number of observed slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.firstImageView = firstImageView;
        this.firstLayout = firstLayout;
        this.firstProgressBar = firstProgressBar;
        this.secondImageView = secondImageView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.secondFrameLayout = secondFrameLayout;
        this.thirdImageView = thirdImageView;
        this.secondLayout = secondLayout;
        this.secondProgressBar = secondProgressBar;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setSearchViewModel(SearchViewModel ViewModel);
}
