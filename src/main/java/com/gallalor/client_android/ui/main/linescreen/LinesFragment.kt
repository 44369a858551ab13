/*
 * Hosts the lines screen: it binds a Koin-provided LineListScreen to the layout, starts it, and
 * reacts to two of its LiveData streams. Results for cities are routed through handleUiState,
 * whose callback hands the list to setCities. Each selected line opens LineStationsScreen, and the
 * view model is released when the fragment is destroyed.
 */
package com.gallalor.client_android.ui.main.linescreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.LineScreenBinding
import com.gallalor.client_android.model.LinesCity
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.linescreen.LineStationsScreen
import org.koin.android.ext.android.get
import java.util.ArrayList

class LinesFragment : BaseBindingFragment<LineScreenBinding>(R.layout.fragment_lines) {

    // Resolved from the Koin container on first access
    private val viewModel: LineListScreen by lazy {
        get<LineListScreen>()
    }

    override fun setupViews() {
        observeSelectedLine()
        observeCities()
    }

    override fun onViewReady() {
        binding.viewModel = viewModel
        // Lets binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        viewModel.start()
    }

    private fun observeCities() {
        viewModel.getCitiesResult().observe(this, Observer {
            handleUiState(it, {
                // The delivered data must be an ArrayList of LinesCity, or this cast throws.
                viewModel.setCities(it as ArrayList<LinesCity>)
            })
        })
    }

    private fun observeSelectedLine() {
        viewModel.getSelectedLine().observe(this, Observer {
            LineStationsScreen(it)
                    .start(activity)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel.release() runs after super.onDestroy().
        viewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
