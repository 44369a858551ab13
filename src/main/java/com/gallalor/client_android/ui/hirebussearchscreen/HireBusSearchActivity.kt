/*
 * Wires HireBusSearchViewModel to the layout and reacts to its LiveData.
 */
package com.gallalor.client_android.ui.hirebussearchscreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.HireBusSearchBinding
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import org.koin.android.ext.android.inject

/**
 * Picks a place for the hire-bus request: the typed text is autocompleted and the picked place
 * goes back as "lat", "lng", "address" and "area".
 */
class HireBusSearchActivity : BaseActivity<HireBusSearchBinding>(R.layout.activity_hire_bus_search) {

    private val viewModel: HireBusSearchViewModel by inject()

    override fun initViewModel() {
        mBinding.setHandler(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        // Tapping the title finishes without setting a result, so the caller gets RESULT_CANCELED.
        mBinding.titleText.setOnClickListener { finish() }
        viewModel.destinationText.observe(this, Observer {
            // Null or blank text loads nothing, so the last station list stays.
            if (!it.isNullOrBlank()) viewModel.loadStations(it)
        })
        // Only SuccessResult and Failed are handled. EmptyResult and any other state are ignored
        // here.
        viewModel.stationsState.observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            when (it) {
                is SuccessResult -> viewModel.showStations(it.data as List<StationsResult>)
                is Failed -> handleFailure(it)
            }
        })
        // The first coordinates emitted set an OK result and close the screen. The address is read
        // from the view model at that moment.
        viewModel.destinationLatLng.observe(this, Observer {
            setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra("lat", it.latitude)
                    .putExtra("lng", it.longitude)
                    .putExtra("address", viewModel.destinationAddress.value)
                    .putExtra("area", viewModel.destinationAddress.value)
            )
            finish()
        })
    }
}
