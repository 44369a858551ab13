/*
 * Screen for filling in a bus hire request, backed by an injected HireBusViewModel that the layout
 * also uses as its binding handler. Click listeners either open a time picker and put the chosen
 * text into a field, or open HireBusSearchActivity and copy the returned coordinates, address and
 * area into the view model. Two observers on the view model show dialogs: one when data is
 * missing, one when the request succeeds.
 */
package com.gallalor.client_android.ui.hirebusscreen

import android.app.Activity
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnValueListener
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.databinding.HireBusBinding
import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchActivity
import com.gallalor.client_android.util.DateTimePickers
import com.gallalor.client_android.util.DialogUtils
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import rx_activity_result2.RxActivityResult

class HireBusActivity : BaseActivity<HireBusBinding>(R.layout.activity_hire_bus) {

    /**
     * Koin resolves this lazily, on first access.
     */
    private val viewModel: HireBusViewModel by inject()

    override fun initViews() {
        // Round-trip is only written when the box changes, so its initial value comes from the
        // view model.
        mBinding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.roundTripObservable.value = isChecked
        }

        mBinding.originLayout.setOnClickListener {
            // Tapping either originLayout or countInput writes the picked time into countInput, so
            // the later pick overwrites the earlier one.
            DateTimePickers.showTimePicker(this, object : OnValueListener {
                override fun onValue(selectedTime: String) {
                    mBinding.countInput.setText(selectedTime)
                }
            })
        }

        mBinding.countInput.setOnClickListener {
            DateTimePickers.showTimePicker(this, object : OnValueListener {
                override fun onValue(selectedTime: String) {
                    mBinding.countInput.setText(selectedTime)
                }
            })

        }
        mBinding.passengerLayout.setOnClickListener {
            // Tapping either passengerLayout or noteInput writes the picked time into noteInput.
            DateTimePickers.showTimePicker(this, object : OnValueListener {
                override fun onValue(selectedTime: String) {
                    mBinding.noteInput.setText(selectedTime)
                }
            })

        }
        mBinding.noteInput.setOnClickListener {
            DateTimePickers.showTimePicker(this, object : OnValueListener {
                override fun onValue(selectedTime: String) {
                    mBinding.noteInput.setText(selectedTime)
                }
            })

        }

        // Pick-up location is chosen on the search screen and returned as result extras
        mBinding.promoInput.setOnClickListener {
            // The search screen's result comes back to this subscription. Anything other than
            // RESULT_OK, such as leaving with back, changes nothing.
            RxActivityResult.on(this)
                .startIntent(intentFor<HireBusSearchActivity>())
                .subscribe {
                    if (it.resultCode() == Activity.RESULT_OK) {
                        // A missing extra gives 0.0 for a coordinate and null for address or area.
                        // The field shows area, read back after the synchronous value set.
                        viewModel.pickUpLat.value = it.data().getDoubleExtra("lat", 0.0)
                        viewModel.pickUpLng.value = it.data().getDoubleExtra("lng", 0.0)
                        viewModel.pickUpAddress.value = it.data().getStringExtra("address")
                        viewModel.pickUpArea.value = it.data().getStringExtra("area")
                        mBinding.promoInput.setText( viewModel.pickUpArea.value)
                    }
                }


        }
        // Drop-off location is chosen on the search screen and returned as result extras
        mBinding.nameInput.setOnClickListener {
            RxActivityResult.on(this)
                .startIntent(intentFor<HireBusSearchActivity>())
                .subscribe {
                    if (it.resultCode() == Activity.RESULT_OK) {
                        // Same flow as pick-up, but it writes the drop-off fields and the
                        // nameInput text.
                        viewModel.dropOffLat.value = it.data().getDoubleExtra("lat", 0.0)
                        viewModel.dropOffLng.value = it.data().getDoubleExtra("lng", 0.0)
                        viewModel.dropOffAddress.value = it.data().getStringExtra("address")
                        viewModel.dropOffArea.value = it.data().getStringExtra("area")
                        mBinding.nameInput.setText( viewModel.dropOffArea.value)
                    }
                }
        }




        // The title acts as a back control and closes the screen without asking.
        mBinding.titleText.setOnClickListener { finish() }

        // Both observers use this activity as lifecycle owner, so they are removed when it is
        // destroyed.
        observeMissingDataWarning()
        observeResultState()

    }


    private fun observeResultState() {
        viewModel.hireBusState.observe(this, Observer {
            // Only a success handler is passed. OK closes the screen after the confirmation.
            // Cancel only dismisses the dialog and keeps the form open.
            setLiveDataStates(it, onSuccess = {

                DialogUtils.showDialog(
                    activity = this,
                    title = this.getString(R.string.done),
                    message = this.getString(R.string.will_contact_you_shortly),
                    posTxt = this.getString(R.string.okay),
                    negTxt = this.getString(R.string.cancel),
                    cancelable = true,
                    showNegativeButton = true,
                    onPositiveClicked = {
                        it.dismiss()
                        finish()
                    },
                    onNegativeClicked = {
                        it.dismiss()
                    })

            })

        })


    }

    private fun observeMissingDataWarning() {
        // The emitted string is not used. Every emission shows the same fixed warning.
        viewModel.showAlert.observe(this, Observer<String> {
            DialogUtils.showDialog(
                activity = this,
                title = this.getString(R.string.warning),
                message = this.getString(R.string.complete_missing_data),
                posTxt = this.getString(R.string.okay),
                negTxt = this.getString(R.string.cancel),
                cancelable = true,
                showNegativeButton = true,
                onPositiveClicked = {
                    it.dismiss()
                },
                onNegativeClicked = {
                    it.dismiss()
                })
        })
    }


    override fun initViewModel() {
        // Setting the lifecycle owner lets layout expressions bound to the handler's LiveData
        // refresh the views.
        mBinding.handler = viewModel
        mBinding.lifecycleOwner = this@HireBusActivity

    }
}
