/*
 * Company search screen. It loads companies through the view model, filters them as the user
 * types, and lets the user select an existing company or open the add-company screen. Typed text
 * goes through a debounced Rx stream into filterCompanies. Lists sent through updateListLiveData
 * refresh the adapter and show or hide the not-found panel. Loaded companies arrive through
 * companiesState. When adding a selected company succeeds, a confirmation dialog opens
 * MainActivity and finishes this screen and the activities below it that share its task affinity.
 */
package com.gallalor.client_android.ui.searchcompanyscreen

import android.view.View
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SearchCompanyBinding
import com.gallalor.client_android.model.Company
import com.gallalor.client_android.ui.addcompanyscreen.AddCompanyActivity
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchCompanyActivity : BaseActivity<SearchCompanyBinding>(R.layout.activity_search_company) {

    private val viewModel: CompanySearchViewModel by inject()
    /**
     * These views are looked up on each access, and the !! throws if findCachedView returns null.
     */
    private val companyNotFoundedContainer: View get() = findCachedView(R.id.companyNotFoundedContainer)!!
    private val addCompanyButton: View get() = findCachedView(R.id.addCompanyButton)!!


    override fun initViewModel() {
        mBinding.presenter = viewModel
        mBinding.lifecycleOwner = this
    }

    private fun observeCompanies() {
        viewModel.updateListLiveData.observe(this, Observer {
            viewModel.updateAdapterCompanies(it)
            // An empty list shows the not-found panel, and any other list hides it.
            if (it.isEmpty()) companyNotFoundedContainer.showView() else companyNotFoundedContainer.hideView()
        })
    }

    private fun bindSearchInput() {
        viewModel.apply {
            addDisposable {
                // A query reaches filterCompanies only after 300 ms pass with no new change event,
                // so typing "ab" quickly produces one call with "ab" instead of one call for each
                // letter.
                RxTextView
                    .textChangeEvents(mBinding.queryInput)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .map { it.text() }
                    .map { it.toString().trim() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            filterCompanies(it)
                        },
                        { error -> run { Timber.e(error) } }
                    )
            }
        }
    }

    private fun observeResults() {
        viewModel.apply {
            companiesState.observe(this@SearchCompanyActivity, Observer {
                // A successful load is stored with setCompanies and is also pushed to the adapter
                // through updateAdapterCompanies.
                setLiveDataStates(it, onSuccess = { data ->
                    setCompanies(data as List<Company>)
                    updateAdapterCompanies(data)
                })
            })
            companySelectedLiveData.observe(this@SearchCompanyActivity, Observer {
                // Only the selected company's id is passed to selectExistingCompany.
                selectExistingCompany(it.id)
            })
            addCompanySelectedLiveData.observe(this@SearchCompanyActivity, Observer { it ->
                setLiveDataStates(it, onSuccess = {
                    DialogUtils.confirmDialog(
                        baseActivity, getString(R.string.done),
                        getString(R.string.company_selected_successfully),
                        getString(R.string.okay),
                        getString(R.string.cancel),
                        emitNegative = false
                    ).subscribe({
                        // finishAffinity removes this screen and the activities below it in the
                        // task, so pressing back from MainActivity does not return to the search.
                        startActivity<MainActivity>()
                        finishAffinity()
                    }, { throwable ->
                        buildErrorDialog(throwable, "")
                    })
                })
            })
        }
    }

    override fun initViews() {
        mBinding.searchButton.setOnClickListener { finish() }
        // LiveData gives the latest value to an observer when the observer starts. So if
        // loadCompanies has already set companiesState, observeResults still receives that state.
        viewModel.loadCompanies()
        bindSearchInput()
        observeCompanies()
        observeResults()
        // Opening AddCompanyActivity leaves this screen open underneath it.
        addCompanyButton.setOnClickListener {
            startActivity<AddCompanyActivity>()
        }
    }
}
