package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the hire-bus form views and the view model bound to them. Subclasses supply the views and
 * apply the view model.
 */
public abstract class HireBusBinding extends ViewDataBinding {

    protected HireBusViewModel mViewModel;
    public final TextInputLayout firstInputLayout;
    public final TextView firstLabelText;
    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final AppCompatEditText thirdEditText;
    public final AppCompatEditText fourthEditText;
    public final TextInputLayout thirdInputLayout;
    public final AppCompatCheckBox checkBox;
    public final AppCompatEditText fifthEditText;
    public final AppCompatEditText sixthEditText;

    /**
     * Only the views assigned below are kept. The remaining input layouts, scroll view, second
     * label and form card are not stored and are not reachable through this binding.
     */
    protected HireBusBinding(Object bindingComponent, View root, int localFieldCount,
                             TextInputLayout firstInputLayout,
                             TextView firstLabelText,
                             AppCompatEditText firstEditText,
                             TextInputLayout secondInputLayout,
                             AppCompatEditText secondEditText,
                             AppCompatEditText thirdEditText,
                             AppCompatEditText fourthEditText,
                             TextInputLayout thirdInputLayout,
                             AppCompatCheckBox checkBox,
                             ScrollView scrollView,
                             AppCompatEditText fifthEditText,
                             TextInputLayout fourthInputLayout,
                             AppCompatEditText sixthEditText,
                             TextView secondLabelText,
                             OptRoundCardView formCard) {
        super(bindingComponent, root, localFieldCount);
        this.firstInputLayout = firstInputLayout;
        this.firstLabelText = firstLabelText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.thirdInputLayout = thirdInputLayout;
        this.checkBox = checkBox;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;

    }

    /**
     * Implementations store the view model and schedule a rebind of the form.
     */
    public abstract void setViewModel(HireBusViewModel viewModel);

}
