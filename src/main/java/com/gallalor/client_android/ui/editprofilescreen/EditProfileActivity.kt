/*
 * Drives the profile editing screen, with data binding to an `EditProfileViewModel` injected
 * through Koin. `initViews` wires three LiveData observers: save results become toasts, finish
 * events navigate back, and popup events open the photo chooser, a phone-change confirmation or a
 * date picker. Camera and gallery picks are resized to a shared bound and handed to
 * `setProfileImage`, which passes the file path to the view model. Each Rx subscription is
 * registered through `viewModel.addDisposable`, and all of them are released by `dispose` in
 * `onDestroy`.
 */
package com.gallalor.client_android.ui.editprofilescreen

import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnQueryListener
import com.gallalor.client_android.databinding.EditProfileBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.editprofilescreen.popup.EditProfilePopupType
import com.gallalor.client_android.util.CustomException
import com.gallalor.client_android.util.DateTimePickers
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.pickSingleResized
import com.gallalor.client_android.util.processSingle
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.yalantis.ucrop.UCrop
import org.koin.android.ext.android.inject

class EditProfileActivity : BaseActivity<EditProfileBinding>(R.layout.activity_edit_profile) {

    /**
     * Resolved lazily from Koin on first access.
     */
    private val viewModel: EditProfileViewModel by inject()
    /**
     * Resize bound shared by the camera and gallery pickers.
     */
    private val size = CustomMaxSize(512)

    override fun onDestroy() {
        super.onDestroy()
        // Releases dialog and picker subscriptions added via `addDisposable`, so their callbacks
        // cannot reach a destroyed activity.
        viewModel.dispose()
    }

    override fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        observeSaveResult()
        observeFinishEvents()
        observePopupEvents()
    }

    override fun initViewModel() {
        mBinding.viewModel = viewModel
        // A lifecycle owner is required for LiveData expressions in the layout to update the
        // views.
        mBinding.lifecycleOwner = this
        viewModel.updateTitle(getString(R.string.edit_profile))
    }

    private fun observeFinishEvents() {
        viewModel.finishEvent.observe(this) {
            onBackPressed()
        }
    }

    private fun observePopupEvents() {
        viewModel.popupEvent.observe(this) {
            // Popup types other than these three are ignored.
            when (it) {
                EditProfilePopupType.PHOTO_POPUP -> {
                    showPhotoDialog()
                }
                EditProfilePopupType.MOBILE_POPUP -> {
                    showMobileDialog()
                }
                EditProfilePopupType.BIRTH_DATE_POPUP -> {
                    showDatePicker()
                }
                else -> Unit
            }
        }
    }

    private fun showDatePicker() {
        // Only the part before the first space is passed, e.g. "1990-05-01 00:00" becomes
        // "1990-05-01"; a null birth date yields an empty string.
        val date = viewModel.birthDate.value?.let { it.split(" ")[0] } ?: ""
        DateTimePickers.showDatePicker(this, date, object : OnQueryListener {
            override fun onQuery(selectedDate: String) {
                viewModel.updateDateOfBirth(selectedDate)
            }
        })
    }

    private fun showMobileDialog() {
        // The subscription is tracked for disposal; the dialog has an empty title and its result
        // is not used.
        viewModel.addDisposable {
            val message = getString(R.string.change_phone_number_msg)
            val positiveButtonText = getString(R.string.okay)
            val negativeButtonText = getString(R.string.cancel)

            DialogUtils
                .confirmDialog(baseActivity, "", message, positiveButtonText, negativeButtonText)
                .subscribe { }
        }
    }

    private fun showPhotoDialog() {
        viewModel.addDisposable {
            // The selected label is matched against the same literals offered here.
            DialogUtils.listDialog(baseActivity, "Attach photo from:", arrayOf("Camera", "Gallery")).subscribe {
                when (it) {
                    "Camera" -> {
                        takePhoto()
                    }
                    "Gallery" -> {
                        pickFromGallery()
                    }
                }
            }
        }
    }

    private fun observeSaveResult() {
        viewModel.saveResult.observe(this) {
            // The error branch receives a type string; types other than the two literals show no
            // toast.
            setLiveDataStates(it,
                {
                    Toast.makeText(this, "Your changes have been saved successfully", Toast.LENGTH_SHORT).show()
                },
                { type ->
                    when (type) {
                        "No Changes" -> {
                            Toast.makeText(this, "You didn't change your information", Toast.LENGTH_SHORT).show()
                        }
                        "Empty Field" -> {
                            Toast.makeText(this, "You have to fill empty fields", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    }

    private fun pickFromGallery() {
        val options = UCrop.Options().apply {
            setStatusBarColor(ContextCompat.getColor(this@EditProfileActivity, R.color.colorPrimaryDark))
        }

        // Gallery picks go through UCrop with these options, while the camera path passes null
        // options.
        val observer = pickSingleResized(options, size).usingGallery()

        viewModel.addDisposable {
            // The response payload is cast to `FileData`; a different type would throw here.
            processSingle(observer) { response ->
                val fileData = response.data() as FileData
                setProfileImage(fileData)
            }
        }
    }

    private fun setProfileImage(fileData: FileData) {
        // An existing file sends its path to the view model; a null or missing file falls through
        // to `run`.
        fileData.file?.takeIf { it.exists() }?.let {
            viewModel.updateImagePath(it.path)
        } ?: run {
            // An oversized file also shows an error dialog; in every fallback case the avatar
            // resets to the default drawable.
            if (fileData.isExceededMaxFileSize) {
                buildErrorDialog(CustomException("Maximum file exceeded"))
            }
            mBinding.avatarImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.avatar))
        }
    }

    private fun takePhoto() {
        // Camera capture uses the same size bound but passes no crop options.
        val observer = pickSingleResized(null, size).usingCamera()
        viewModel.addDisposable {
            processSingle(observer) { response ->
                val fileData = response.data() as FileData
                setProfileImage(fileData)
            }
        }
    }
}
