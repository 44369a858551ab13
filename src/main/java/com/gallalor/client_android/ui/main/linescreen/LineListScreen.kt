/*
 * A view model that loads the city list and then, for a chosen city, loads that city's lines and
 * puts them into the line adapter. start() publishes the cities on citiesResult. setCities fills
 * the city adapter and selects the first city. Each city selection issues the lines call and
 * builds the rows from that answer together with cityResponse. Only a successful cities call sets
 * cityResponse, so start must have succeeded before any city is selected. Failures of both calls
 * are published on the same citiesResult.
 */
package com.gallalor.client_android.ui.main.linescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnCitySelectedListener
import com.gallalor.client_android.callbacks.OnLineSelectedListener
import com.gallalor.client_android.callbacks.OnRefreshListener
import com.gallalor.client_android.model.CityResponse
import com.gallalor.client_android.model.Line
import com.gallalor.client_android.model.LinesCity
import com.gallalor.client_android.model.LinesItem
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.toLineItems
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lines tab: the cities come first, then the lines of the chosen city (the first one until the
 * user picks another). A tapped line is published on selectedLine.
 */
class LineListScreen(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    LineViewModel, OnCitySelectedListener, OnLineSelectedListener, OnRefreshListener {

    /**
     * Both adapters receive this object for their callbacks, because it implements the city, line
     * and refresh listeners.
     */
    val lineAdapter = LinesItemsAdapter(this, this, this)
    override val cityAdapter = LinesCityAdapter(this, this)

    private val citiesResult = MutableLiveData<BaseResult>()
    private val selectedLine = MutableLiveData<Line>()
    /**
     * This is kept from the cities answer because every lines answer is turned into rows together
     * with it. It stays null until start() succeeds.
     */
    private var cityResponse: CityResponse? = null

    fun getCitiesResult(): LiveData<BaseResult> = citiesResult

    fun getSelectedLine(): LiveData<Line> = selectedLine

    /**
     * The call is subscribed on the io scheduler and observed on the main thread, and
     * addDisposable registers it so that release() can drop it. citiesResult is EmptyResult from
     * subscription until SuccessResult or Failed arrives, and retries are left to retryOnError.
     */
    fun start() = addDisposable {
        dataSourceRepository.getCities(accessToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { retryOnError(it, citiesResult) }
            .doOnSubscribe { citiesResult.value = EmptyResult }
            .subscribe({
                cityResponse = it
                // The cities are copied into a new ArrayList, and a null city list becomes an
                // empty success rather than a failure.
                citiesResult.value = SuccessResult(ArrayList(it.cities ?: arrayListOf()))
            }, { citiesResult.value = Failed(it, "api/customer/cities") })
    }

    fun setCities(cities: ArrayList<LinesCity>) {
        cityAdapter.setCities(cities)
        // With an empty list no city is selected, and the line adapter keeps what it already held.
        if (cities.isNotEmpty()) onCitySelected(cities[0])
    }

    /**
     * Failures here also land on citiesResult, tagged with the city id, for example
     * "api/customer/lines cityId = 5".
     */
    override fun onCitySelected(city: LinesCity) = addDisposable {
        dataSourceRepository.getLines(accessToken(), city.id.toString(), LINES_TYPE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { retryOnError(it, citiesResult) }
            .subscribe({
                // cityResponse!! throws if a city is selected before start() has stored the cities
                // answer. A city without a name passes an empty string.
                val items = ArrayList<LinesItem>(Pair(cityResponse!!, it).toLineItems(city.name ?: ""))
                // Clearing first means that switching cities replaces the rows instead of
                // appending to them.
                lineAdapter.clear()
                lineAdapter.addItems(items)
                // This index is three below the row count: 10 rows give 7, and fewer than 3 rows
                // give a negative value.
                lineAdapter.setLastLineIndex(items.size - 3)
            }, { citiesResult.value = Failed(it, "api/customer/lines cityId = ${city.id}") })
    }

    override fun onLineSelected(line: Line) {
        selectedLine.value = line
    }

    /**
     * The lines of a city come in one answer, so reaching the bottom loads nothing more.
     */
    override fun onRefresh() {}

    /**
     * This hands over to clear(), which the calls here were registered with through addDisposable.
     */
    fun release() = clear()

    companion object {
        /**
         * The lines call asks for every line of the city.
         */
        const val LINES_TYPE = 0
    }
}
