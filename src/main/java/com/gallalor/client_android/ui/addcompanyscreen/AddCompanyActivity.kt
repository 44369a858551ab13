/*
 * Binds AddCompanyViewModel to the layout and wires it to the screen. The title closes the screen,
 * and the status view sends the proposal. Each non-blank text change starts a station search. The
 * results, a keyboard-hide signal and the final add state flow back through LiveData observers.
 */
package com.gallalor.client_android.ui.addcompanyscreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.AddCompanyBinding
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.hideKeyboard
import org.koin.android.ext.android.inject

/**
 * Proposes a company that is not listed yet: its name and its address, picked by autocomplete.
 */
class AddCompanyActivity : BaseActivity<AddCompanyBinding>(R.layout.activity_add_company) {

    private val viewModel: AddCompanyViewModel by inject()

    override fun initViewModel() {
        mBinding.setScreen(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        mBinding.titleView.setOnClickListener { finish() }
        mBinding.statusView.setOnClickListener { viewModel.addCompany() }
        // Null, empty or whitespace-only text starts no search, so the last shown results stay
        // until new text comes.
        viewModel.destinationText.observe(this, Observer {
            if (!it.isNullOrBlank()) viewModel.searchStations(it)
        })
        viewModel.stationsState.observe(this, Observer {
            // The cast is unchecked: stationsState is expected to carry a List<StationsResult>
            // whenever it succeeds, and other states (such as loading) fall through the when.
            @Suppress("UNCHECKED_CAST")
            when (it) {
                is SuccessResult -> viewModel.showStations(it.data as List<StationsResult>)
                is Failed -> handleFailure(it)
            }
        })
        viewModel.hideKeyBoard.observe(this, Observer { if (it) hideKeyboard() })
        // setLiveDataStates handles loading and failure; only a successful add closes the screen.
        viewModel.addCompanyState.observe(this, Observer {
            setLiveDataStates(it, onSuccess = { finish() })
        })
    }
}
