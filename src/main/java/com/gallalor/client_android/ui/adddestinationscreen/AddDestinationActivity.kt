package com.gallalor.client_android.ui.adddestinationscreen

import android.app.Activity
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.AddDestinationBinding
import com.gallalor.client_android.ui.adddestinationscreen.source.DestinationSource
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.Failed
import com.github.florent37.rxgps.RxGps
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Saves the home or work place (extra "type"): the typed text is autocompleted, a picked place is
 * saved on the server and in the local cache, and the screen closes with RESULT_OK.
 */
class AddDestinationActivity : BaseActivity<AddDestinationBinding>(R.layout.activity_add_destination) {

    private val viewModel: AddDestinationViewModel by inject()

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        viewModel.type.value = intent.getStringExtra("type")
        mBinding.backBtn.setOnClickListener { finish() }
        viewModel.destinationTextChanger.observe(this, Observer { viewModel.searchAutoPlaces(text = it ?: "") })
        viewModel.destinationNavigation.observe(this, Observer {
            if (it == DestinationSource.CurrentLocation) pickCurrentLocation()
        })
        viewModel.searchStationsState.observe(this, Observer { if (it is Failed) handleFailure(it) })
        viewModel.saveDestinationState.observe(this, Observer {
            setLiveDataStates(it, {
                setResult(Activity.RESULT_OK)
                finish()
            })
        })
    }

    /**
     * The device's last known place is picked as it is, named by its coordinates.
     */
    private fun pickCurrentLocation() = viewModel.addDisposable {
        RxGps(this).lastLocation().subscribe({
            viewModel.onLocationPicked(it.latitude, it.longitude, "${it.latitude} , ${it.longitude}", "")
        }, { Timber.e(it) })
    }
}
