/*
 * Holds the editable copy of the stored profile for the edit screen and turns clicks into events.
 * The screen observes finishEvent, popupEvent and saveResult. Saving compares each field with the
 * last saved profile in user and sends only the differences, plus a newly picked photo. After a
 * successful save, the stored token, user and imagePath are updated, so the next save compares
 * against the new profile.
 */
package com.gallalor.client_android.ui.editprofilescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.ui.editprofilescreen.popup.EditProfilePopupType
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.encodePhoto

/**
 * The user's profile fields, filled from the stored profile. Save sends only the fields that
 * changed; the phone number is not changed here.
 */
class EditProfileViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    // The saved profile that the fields are compared with
    private var user = getUserToken()?.userModel

    /**
     * Each field starts from the stored profile, or "" when there is no user or the value is null.
     */
    val firstName = MutableLiveData(user?.firstName ?: "")
    val lastName = MutableLiveData(user?.lastName ?: "")
    val phone = MutableLiveData(user?.phoneNumber ?: "")
    val email = MutableLiveData(user?.email ?: "")
    val gender = MutableLiveData(user?.gender ?: "")
    val address = MutableLiveData(user?.address ?: "")
    val birthDate = MutableLiveData(user?.birthDate ?: "")

    // avatarUrl is the photo (URL or picked file), avatarFallback the gender that picks the
    // default avatar.
    val avatarUrl = MutableLiveData<String>(user?.photo)
    /**
     * This is the same LiveData as gender, so a gender change also updates the default avatar.
     */
    val avatarFallback: LiveData<String> = gender
    /**
     * The match is exact: a gender of "" or "male" leaves both selections false.
     */
    val isMaleSelected: LiveData<Boolean> = gender.map { it == "Male" }
    val isFemaleSelected: LiveData<Boolean> = gender.map { it == "Female" }

    /**
     * Set only by updateImagePath and cleared after a successful save, so a photo is sent once.
     */
    private var imagePath: String? = null

    val finishEvent = MutableLiveData<Unit>()
    val popupEvent = MutableLiveData<EditProfilePopupType>()

    private val _saveResult = MutableLiveData<BaseResult>()
    val saveResult: LiveData<BaseResult>
        get() = _saveResult

    fun updateTitle(title: String) = label.set(title)

    fun updateDateOfBirth(date: String) {
        birthDate.value = date
    }

    fun updateImagePath(path: String) {
        imagePath = path
        // The picked file is shown at once, before it is saved.
        avatarUrl.value = path
    }

    fun onGenderSelected(selected: String) {
        gender.value = selected
    }

    fun onDateClick() {
        popupEvent.value = EditProfilePopupType.BIRTH_DATE_POPUP
    }

    fun onCityClick() {
        popupEvent.value = EditProfilePopupType.PHOTO_POPUP
    }

    fun onCancelClick() {
        finishEvent.value = Unit
    }

    override fun onBackClick() {
        finishEvent.value = Unit
    }

    fun onSaveClick() {
        // A changed phone number is rolled back and the mobile popup opens; nothing is sent.
        if (phone.value != (user?.phoneNumber ?: "")) {
            phone.value = user?.phoneNumber ?: ""
            popupEvent.value = EditProfilePopupType.MOBILE_POPUP
            return
        }
        // First name, last name and email are required; a blank one stops the save with "Empty
        // Field".
        if (firstName.value.isNullOrBlank() || lastName.value.isNullOrBlank() || email.value.isNullOrBlank()) {
            _saveResult.value = OnPostOperation("Empty Field")
            return
        }
        // Each entry pairs the field with its saved value, and only the differences are kept.
        // Example: saved firstName "Ann" and field "Ann" is dropped; saved address null and field
        // "" is dropped, because null counts as ""; field "Cairo" is kept as "Cairo".
        val changes = mapOf(
            "firstName" to (firstName.value to user?.firstName),
            "lastName" to (lastName.value to user?.lastName),
            "email" to (email.value to user?.email),
            "gender" to (gender.value to user?.gender),
            "address" to (address.value to user?.address),
            "birthDate" to (birthDate.value to user?.birthDate)
        ).filter { (_, value) -> value.first != (value.second ?: "") }
            .mapValues { it.value.first ?: "" }
            .toMutableMap()
        // A new photo is sent encoded even when no text field changed.
        imagePath?.let { changes["photo"] = it.encodePhoto() }
        if (changes.isEmpty()) {
            _saveResult.value = OnPostOperation("No Changes")
            return
        }
        // Loading is posted once, on the first subscribe; network retries only update the state
        // through retryOnError.
        addDisposable {
            dataSourceRepository.editProfile(accessToken(), changes)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _saveResult) }
                .doOnSubscribe { _saveResult.value = EmptyResult }
                .subscribe({
                    // Stores the server's returned token and profile, so accessToken and later
                    // comparisons use the new data.
                    dataSourceRepository.saveUserToken(it.userToken)
                    user = it.userToken.userModel
                    imagePath = null
                    _saveResult.value = SuccessResult(it)
                }, { _saveResult.value = Failed(it, "api/customer/profile $changes") })
        }
    }

    /**
     * Clears the running save, but the view model remains usable afterwards.
     */
    fun dispose() = clear()
}
