/*
 * Wraps AppRepository calls for guest routes: it fetches a route's stations and tolls, and submits
 * a new station or toll as a multipart form. Every call passes the repository's stored string as
 * its first argument. The two fetches subscribe on the io scheduler and deliver on the Android
 * main thread. The two submissions return the repository's Completable unchanged, with no
 * scheduler applied here.
 */
package com.gallalor.client_android.ui.guest_screen.guest_add_station_screen

import com.gallalor.client_android.model.GetRouteStationsModel
import com.gallalor.client_android.model.GetRouteTollsModel
import com.gallalor.client_android.model.GuestAddStationRequest
import com.gallalor.client_android.model.GuestAddTollRequest
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

class GuestRouteRepository(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    fun getRouteStations(routeId: String): Single<GetRouteStationsModel> {
        // The stored string is read when this method is called, not when the Single is later
        // subscribed.
        return dataSourceRepository.getRouteStations(dataSourceRepository.getStoredString(), routeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getRouteTolls(routeId: String): Single<GetRouteTollsModel> {
        return dataSourceRepository.getRouteTolls(dataSourceRepository.getStoredString(), routeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stations go through uploadFile and tolls through uploadDocument, and each takes the body
     * from its matching private builder.
     */
    fun addGuestStation(request: GuestAddStationRequest, file: File?): Completable {
        // The multipart body is built eagerly here, before any subscriber exists.
        return dataSourceRepository.uploadFile(
            dataSourceRepository.getStoredString(),
            buildStationRequestBody(request, file)
        )
    }


    fun addGuestToll(request: GuestAddTollRequest, file: File?): Completable {
        return dataSourceRepository.uploadDocument(
            dataSourceRepository.getStoredString(),
            buildTollRequestBody(request, file)
        )
    }

    /**
     * The form-data body holds amount, coordinates and guest_route_id, plus a voice part when a
     * file is given. A null file just leaves that part out.
     */
    private fun buildTollRequestBody(request: GuestAddTollRequest, file: File?): MultipartBody {
        val builder = MultipartBody.Builder()
        // FORM makes the body multipart/form-data instead of the builder's default mixed type.
        builder.setType(MultipartBody.FORM)
        // optional voice note sent as a file part
        file?.let {
            builder.addFormDataPart(
                "voice",
                it.name,
                RequestBody.create(MultipartBody.FORM, it)
            )
        }
        builder.addFormDataPart("amount", request.amount)
        builder.addFormDataPart("coordinates", request.coordinates)
        builder.addFormDataPart("guest_route_id", request.guestRouteId)
        return builder.build()
    }

    /**
     * This has the same layout as the toll body, but it sends name in place of amount.
     */
    private fun buildStationRequestBody(request: GuestAddStationRequest, file: File?): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // optional voice note sent as a file part
        file?.let {
            builder.addFormDataPart(
                "voice",
                it.name,
                RequestBody.create(MultipartBody.FORM, it)
            )
        }
        builder.addFormDataPart("name", request.name)
        builder.addFormDataPart("coordinates", request.coordinates)
        builder.addFormDataPart("guest_route_id", request.guestRouteId)
        // build throws on a body with no parts, but the three text parts are always added here, so
        // that cannot happen.
        return builder.build()
    }

}
