/*
 * Abstract base for a profile layout binding. It keeps six of its seven text and image views as
 * public fields and holds two bound variables. Subclasses must implement the setters for the trips
 * model and the ProfileScreen, while the getters here return whatever those setters stored.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.MyTripsResponseCoreModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final TextView nameTextView;
    public final TextView emailTextView;
    public final TextView phoneTextView;
    public final TextView addressTextView;
    public final TextView countTextView;
    public final TextView dateTextView;
    /**
     * Stays null until a subclass's setMyTripsModel stores a value.
     */
    protected MyTripsResponseCoreModel myTripsModel;
    protected com.gallalor.client_android.ui.profilescreen.ProfileScreen mViewModel;

    /**
     * avatarImageView is passed in but not kept as a field.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarImageView, TextView nameTextView, TextView numberlbl
            , TextView emailTextView, TextView addressTextView, TextView countTextView
            , TextView dateTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameTextView = nameTextView;
        this.emailTextView = emailTextView;
        // The view passed as numberlbl is exposed under the name phoneTextView.
        this.phoneTextView = numberlbl;
        this.addressTextView = addressTextView;
        this.countTextView = countTextView;
        this.dateTextView = dateTextView;
    }

    public abstract void setMyTripsModel(MyTripsResponseCoreModel MyTripsModel);

    public MyTripsResponseCoreModel getMyTripsModel() {
        return myTripsModel;
    }

    public abstract void setProfileViewModel(com.gallalor.client_android.ui.profilescreen.ProfileScreen ViewModel);

    public com.gallalor.client_android.ui.profilescreen.ProfileScreen getProfileViewModel() {
        // Returns the ProfileScreen stored in mViewModel, or null before setProfileViewModel runs.
        return mViewModel;
    }
}
