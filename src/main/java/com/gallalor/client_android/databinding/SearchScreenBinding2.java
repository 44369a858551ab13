/*
 * Abstract base for a search screen binding with two search sections. Each section has an edit
 * text, a progress bar, images and a layout, and the binding also holds a subtitle. The
 * constructor keeps twelve of its fifteen views as public fields, some under names different from
 * their parameters. A subclass must implement setSearchViewModel, which stores the model in
 * viewModel.
 */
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

public abstract class SearchScreenBinding2 extends ViewDataBinding {

    public final TextView firstListTitle;
    public final ImageView firstLocationImage;
    public final ConstraintLayout firstLayout;
    public final ProgressBar firstProgressBar;
    public final ImageView firstToSearchImage;
    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final FrameLayout secondSearchBoxLayout;
    public final ImageView secondToButton;
    public final ConstraintLayout secondLayout;
    public final ProgressBar secondToProgressBar;
    public final TextView subTitle;
    /**
     * Stays null until a subclass's setSearchViewModel assigns it.
     */
    protected SearchViewModel viewModel;

    /**
     * The button, imageView and frameLayout arguments are not kept as fields.
     */
    protected SearchScreenBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleTextView, OptRoundCardView button, ImageView firstImageView
            , ConstraintLayout firstLayout, ProgressBar firstProgressBar, ImageView imageView
            , ImageView secondImageView, AppCompatEditText firstEditText, AppCompatEditText secondEditText
            , FrameLayout frameLayout, FrameLayout secondFrameLayout, ImageView thirdImageView
            , ConstraintLayout secondLayout, ProgressBar secondProgressBar, TextView subtitleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstListTitle = titleTextView;
        this.firstLocationImage = firstImageView;
        this.firstLayout = firstLayout;
        this.firstProgressBar = firstProgressBar;
        // The parameter secondImageView becomes firstToSearchImage, and thirdImageView becomes
        // secondToButton below.
        this.firstToSearchImage = secondImageView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.secondSearchBoxLayout = secondFrameLayout;
        this.secondToButton = thirdImageView;
        this.secondLayout = secondLayout;
        this.secondToProgressBar = secondProgressBar;
        this.subTitle = subtitleTextView;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setSearchViewModel(SearchViewModel ViewModel);
}
