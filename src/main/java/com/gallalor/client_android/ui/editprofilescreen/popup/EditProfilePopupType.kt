/*
 * Lists the three popup kinds shown on the edit-profile screen.
 */
package com.gallalor.client_android.ui.editprofilescreen.popup

enum class EditProfilePopupType {
    BIRTH_DATE_POPUP,
    PHOTO_POPUP,
    MOBILE_POPUP
}
