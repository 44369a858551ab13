package com.gallalor.client_android.ui.main.linescreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.LineScreenBinding
import com.gallalor.client_android.model.LinesCity
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.linescreen.LineStationsScreen
import java.util.ArrayList

class LinesFragment : BaseBindingFragment<LineScreenBinding>(R.layout.fragment_lines) {

    // Resolved from the Koin container on first access
    private val viewModel: LineListScreen by lazy {
        org.koin.android.a.a.a.a(this).a().n(l.a.a.d.d_2("", LineListScreen::class, null, l.a.a.e.b.a()))
    }

    override fun setupObservers() {
        observeSelectedLine()
        observeCities()
    }

    /**
     * The view model is bound and the lifecycle owner set before start() is called.
     */
    override fun setupBinding() {
        getBinding().viewModel = viewModel
        getBinding().O(this)
        viewModel.start()
    }

    private fun observeCities() {
        viewModel.getCitiesResult().observe(this, Observer {
            handleResult(it, {
                // This cast checks only for ArrayList; element types are not checked at runtime.
                viewModel.setCities(it as ArrayList<LinesCity>)
            })
        })
    }

    private fun observeSelectedLine() {
        viewModel.getSelectedLine().observe(this, Observer {
            // Every emission of a selected line opens a new stations screen.
            LineStationsScreen(it)
                    .start(n())
        })
    }

    override fun r0() {
        super.r0()
        // viewModel.release() runs after super.r0().
        viewModel.release()
    }

    override fun t0() {
        super.t0()
    }
}
