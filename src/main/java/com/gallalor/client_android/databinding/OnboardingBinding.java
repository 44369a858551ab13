/*
 * Data-binding base for the onboarding layout. It exposes the next and skip buttons, an indicator
 * container and an RtlViewPager, plus a slot for the OnboardingScreen that a subclass's setScreen
 * fills.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.onboardingscreen.OnboardingScreen;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final AppCompatButton nextButton;

    public final AppCompatButton skipButton;

    public final LinearLayout indicatorLayout;

    public final RtlViewPager viewPager;

    /**
     * Null until assigned. There is no getter, so only subclasses and this package read it.
     */
    protected OnboardingScreen screen;

    protected OnboardingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton nextButton,
            AppCompatButton skipButton,
            LinearLayout indicatorLayout,
            RtlViewPager viewPager
    ) {
        // Every view argument is stored, in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }

    public abstract void setScreen(OnboardingScreen screen);
}
