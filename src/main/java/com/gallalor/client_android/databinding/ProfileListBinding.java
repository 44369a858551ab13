/*
 * Data-binding base for a profile list layout, exposing the RecyclerView and its empty-state text.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.profilescreen.ProfileScreen;

public abstract class ProfileListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final TextView emptyText;

    protected ProfileListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView list,
            TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

    /**
     * No screen field is declared here, so unlike the item binding there is no getter, and the
     * subclass's setScreen decides where the ProfileScreen goes.
     */
    public abstract void setScreen(ProfileScreen screen);
}
