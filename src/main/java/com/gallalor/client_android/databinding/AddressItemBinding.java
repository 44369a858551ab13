/*
 * Abstract base for the address list item binding; its constructor receives the address and time
 * text views, a card and an image view, but forwards only the binding component, root and field
 * count to ViewDataBinding.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBinding extends ViewDataBinding {

    protected AddressItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView address
            , CardView cardView3
            , ImageView imageView9
            , TextView time
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
