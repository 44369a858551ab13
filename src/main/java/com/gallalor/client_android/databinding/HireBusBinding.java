/*
 * Abstract data-binding base for a bus-hire form that exposes its text inputs, two input layouts,
 * title text and agreement checkbox. It takes a HireBusViewModel handler through an abstract
 * setter and returns it through a plain getter. Views arrive once as constructor arguments and are
 * copied into final fields, so the same view objects serve for the binding's whole life.
 */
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

public abstract class HireBusBinding extends ViewDataBinding {

    /**
     * Only read by getHandler here; this class never writes it, so it is null until a subclass or
     * package code assigns it.
     */
    protected HireBusViewModel mHandler;
    public final TextInputLayout originLayout;
    public final TextView titleText;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText noteInput;
    public final TextInputLayout passengerLayout;
    public final AppCompatCheckBox agreeCheckBox;
    public final AppCompatEditText promoInput;
    public final AppCompatEditText countInput;

    /**
     * Fields are filled by argument order, not by name: the first edit text becomes nameInput, the
     * second phoneInput, the third emailInput, and so on. The second and fourth input layouts, the
     * scroll view, the second label and the card are passed in but kept in no field.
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
        this.originLayout = firstInputLayout;
        this.titleText = firstLabelText;
        this.nameInput = firstEditText;
        this.phoneInput = secondEditText;
        this.emailInput = thirdEditText;
        this.noteInput = fourthEditText;
        this.passengerLayout = thirdInputLayout;
        this.agreeCheckBox = checkBox;
        this.promoInput = fifthEditText;
        this.countInput = sixthEditText;

    }

    public abstract void setHandler(HireBusViewModel handler);

    public HireBusViewModel getHandler() {
        return mHandler;
    }

}
