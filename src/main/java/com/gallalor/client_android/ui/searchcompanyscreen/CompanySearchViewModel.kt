/*
 * Runs the company-search screen. It loads companies through the repository, filters a stored list
 * by name, and submits the company the user picks. Both network calls run on the io scheduler and
 * report on the main thread. Each one publishes EmptyResult when it subscribes, then SuccessResult
 * or Failed. Filtering only reads the list passed to setCompanies, so nothing is published until
 * that call has happened. Taps in the adapter come back through onCompanySelected and are
 * forwarded to companySelectedLiveData.
 */
package com.gallalor.client_android.ui.searchcompanyscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnCompanySelectedListener
import com.gallalor.client_android.model.Company
import com.gallalor.client_android.model.SelectExistingCompanyModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.containsIgnoreCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompanySearchViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    OnCompanySelectedListener {

    /**
     * The adapter gets this view model as its listener, so a tapped row ends up in
     * onCompanySelected.
     */
    val adapter = CompanyAdapter(this)

    private val _companiesState = MutableLiveData<BaseResult>()
    private val _updateListLiveData = MutableLiveData<List<Company>>()
    private val _companySelectedLiveData = MutableLiveData<Company>()
    private val _addCompanySelectedLiveData = MutableLiveData<BaseResult>()

    /**
     * This is the only source filterCompanies reads. It stays empty until setCompanies is called.
     */
    private var list = emptyList<Company>()

    val companiesState: LiveData<BaseResult> get() = _companiesState

    val addCompanySelectedLiveData: LiveData<BaseResult> get() = _addCompanySelectedLiveData

    val updateListLiveData: LiveData<List<Company>> get() = _updateListLiveData

    val companySelectedLiveData: LiveData<Company> get() = _companySelectedLiveData

    fun loadCompanies() = addDisposable {
        dataSourceRepository.loadCompanies(accessToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // EmptyResult marks the load as in progress before any result or error arrives.
                _companiesState.value = EmptyResult
            }
            .subscribe(
                { _companiesState.value = SuccessResult(it.companies) },
                { _companiesState.value = Failed(it) }
            )
    }

    /**
     * This only feeds the adapter. It does not change the list that filterCompanies searches.
     */
    fun updateAdapterCompanies(companies: List<Company>) {
        adapter.setCompanies(companies)
    }

    /**
     * An empty query restores the full stored list. Any other query keeps the companies whose name
     * contains it, ignoring case, so "ab" keeps "Cab Lines". When the stored list is empty,
     * nothing is published.
     */
    fun filterCompanies(query: String) {
        if (query.isEmpty() && list.isNotEmpty()) {
            _updateListLiveData.value = list
        } else if (list.isNotEmpty()) {
            val filteredCompanies = list.filter { it.name!!.containsIgnoreCase(query) }
            _updateListLiveData.value = filteredCompanies
        }
    }

    fun selectExistingCompany(id: Int) = addDisposable {
        // The id is sent in its string form, so 42 is sent as "42".
        dataSourceRepository.selectExistingCompany(accessToken(), SelectExistingCompanyModel(id.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _addCompanySelectedLiveData.value = EmptyResult }
            .subscribe({ _addCompanySelectedLiveData.value = SuccessResult(Any()) },
                { _addCompanySelectedLiveData.value = Failed(it) })
    }

    fun setCompanies(companies: List<Company>) {
        this.list = companies
    }

    override fun onCompanySelected(company: Company) {
        _companySelectedLiveData.value = company
    }
}
