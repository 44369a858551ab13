/*
 * Abstract data-binding base for an item layout with two images, two labels and a guideline.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGuidelineBinding extends ViewDataBinding {

    /**
     * None of the five view arguments is stored, so this class exposes no view fields; only the
     * component, root and field count reach ViewDataBinding.
     */
    protected ItemGuidelineBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView approveImg,
                                   ImageView imageView,
                                   TextView label1Text,
                                   TextView labelText,
                                   Guideline guideline) {
        super(bindingComponent, root, localFieldCount);

    }

}
