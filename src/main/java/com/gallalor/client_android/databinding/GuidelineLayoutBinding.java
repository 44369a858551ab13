/*
 * Abstract base for a layout binding that passes its five views to ViewDataBinding without keeping
 * references to them.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {

    protected GuidelineLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView firstImageView, ImageView secondImageView, TextView nameTripTextView
            , TextView guidelineTextView, Guideline firstHorizontalGuideline) {
        // Only the local field count reaches the superclass.
        super(bindingComponent, root, localFieldCount);
    }
}
