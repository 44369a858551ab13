/*
 * Data-binding base for a profile list item. It keeps four of the row's text views and two
 * variables, an owning ProfileScreen and a SavedTripsEntity used as the profile, each set through
 * an abstract setter and read back through a getter.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity;
import com.gallalor.client_android.ui.profilescreen.ProfileScreen;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView roleText;

    protected ProfileScreen screen;

    protected SavedTripsEntity profile;

    /**
     * avatarView and statusText are accepted but not stored in fields.
     */
    protected ProfileItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView avatarView,
            TextView nameText,
            TextView emailText,
            TextView phoneText,
            TextView statusText,
            TextView roleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.roleText = roleText;
    }

    public abstract void setScreen(ProfileScreen screen);

    /**
     * Returns the field as it is, which is null until it is assigned.
     */
    public ProfileScreen getScreen() {
        return screen;
    }

    public abstract void setProfile(SavedTripsEntity profile);

    /**
     * Likewise null until profile is assigned.
     */
    public SavedTripsEntity getProfile() {
        return profile;
    }
}
