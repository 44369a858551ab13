package com.gallalor.client_android.ui.main.homescreen

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.R
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.socket.packet.JsonPacket
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.createCountDownTimer
import com.gallalor.client_android.util.createHttp
import com.gallalor.client_android.util.createRequest
import com.gallalor.client_android.websocket.WebSocketClient
import com.gallalor.client_android.websocket.WebSocketEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Home tab: the saved home and work places, the next trip's card with its countdown (the trip is
 * also saved for the offline tab) and the company the user joined. Taps are published for the
 * fragment: openDestination ("home" / "work") and openTrip.
 */
class HomeScreen(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val homeLabel = MutableLiveData<String>()
    val homeAddress = MutableLiveData<String>()
    val workLabel = MutableLiveData<String>()
    val joinCompany = MutableLiveData<String>()
    val isLoggedIn = MutableLiveData(false)
    val isTripActive = MutableLiveData(false)
    val isDropoffVisible = MutableLiveData(false)
    val statusCode = MutableLiveData(R.string.upcoming_trips_card)
    val tripTime = MutableLiveData<Int>()
    val tripTimer = MutableLiveData<String>()
    val dropoffTime = MutableLiveData<String>()
    val openDestination = MutableLiveData<String?>()
    val openTrip = MutableLiveData<MyTripsResponseCoreModel?>()

    private var nextTrip: MyTripsResponseCoreModel? = null
    private var countDownTimer: CountDownTimer? = null

    fun load() {
        isLoggedIn.value = getUserToken() != null
        joinCompany.value = getUserToken()?.userModel?.companyInfo?.name
        addDisposable {
            dataSourceRepository.getDestinations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ places ->
                    val home = places.firstOrNull { it.type == "home" }
                    homeLabel.value = home?.address
                    homeAddress.value = home?.address
                    workLabel.value = places.firstOrNull { it.type == "work" }?.address
                }, HomeErrorLogger)
        }
        if (isLoggedIn.value == true)
            addDisposable {
                dataSourceRepository.getMyTrips(accessToken(), 1, 0)
                    .subscribe({ showNextTrip(it.data?.nextTrip) }, HomeErrorLogger)
            }
    }

    /**
     * The live socket of a logged-in user: each packet the server sends is logged. The socket is
     * closed when the subscriptions are cleared.
     */
    fun connectSocket(context: Context) {
        val token = getUserToken()?.accessToken ?: return
        val socket = WebSocketClient(context.createHttp(), context.createRequest(token))
        addDisposable {
            socket.connect()
                .ofType(WebSocketEvent.JsonPacket::class.java)
                .map { JsonPacket(it.body) }
                .map(ToStringFunction)
                .doOnDispose { socket.close("Home closed") }
                .subscribe(SocketLogger, HomeErrorLogger)
        }
    }

    private fun showNextTrip(trip: MyTripsResponseCoreModel?) {
        nextTrip = trip
        isTripActive.value = trip != null
        // Without a next trip the card offers a quick booking to work instead of the countdown.
        tripTime.value = if (trip == null) 1 else 0
        trip ?: return
        dataSourceRepository.saveNextTrip(trip)
        dropoffTime.value = trip.dropOffTime
        isDropoffVisible.value = trip.isHoppedOn
        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer(trip.timeInterval * 1000L, tripTimer).start()
    }

    fun onAddHomeClicked(view: View) {
        openDestination.value = "home"
    }

    fun onAddWorkClicked(view: View) {
        openDestination.value = "work"
    }

    fun onDropoffClicked(view: View) {
        openTrip.value = nextTrip
    }
}
