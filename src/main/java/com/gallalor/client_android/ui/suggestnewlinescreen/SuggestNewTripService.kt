/*
 * Submits a suggested new trip through the repository. The work is subscribed on the IO scheduler
 * and results are delivered on the Android main thread. The body comes first here but is passed
 * last to the repository call.
 */
package com.gallalor.client_android.ui.suggestnewlinescreen

import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.model.CoreResponse
import com.gallalor.client_android.model.SuggestNewTripBodyModel
import com.gallalor.client_android.repository.AppRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SuggestNewTripService constructor(val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    fun suggestNewTrip(body: SuggestNewTripBodyModel,userAuthorization: String, deviceId: String): Observable<CoreResponse> =
        dataSourceRepository.suggestNewTrip(userAuthorization, deviceId,body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
