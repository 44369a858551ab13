/*
 * Holds a booking screen's state as LiveData and keeps it in step with the server's booking
 * initiation. Seat changes, payment choices and a returned card result update economySeats,
 * paymentMethodId or paymobTokenId, then call requestInitBooking. That method sends all current
 * fields and passes the response to applyBookingData, which refreshes the price, seats, promo,
 * wallet and payment flags. requestMakeBooking initiates again with the same fields and makes the
 * booking from the request ID that comes back. Click handlers mostly log analytics and set
 * bookingNavigation for the view to act on.
 */
package com.gallalor.client_android.ui.book

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.model.GetCreditCardsResponseCoreModel
import com.gallalor.client_android.model.InitBookingData
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.model.PaymobUserTokens
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.UserModel
import com.gallalor.client_android.model.UserPaymentOptions
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.book.payment.BookingSection
import com.gallalor.client_android.ui.paymentmethodscreen.PaymentMethodActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.FacebookEvents
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookingViewModel(
    val dataSourceRepository: AppRepository
) : BaseViewModel(dataSourceRepository) {

    val isReturnTrip = MutableLiveData<Boolean>()
    val isFromLine = MutableLiveData<Boolean>()
    val isFromPlan = MutableLiveData<Boolean>()
    val bookingNavigation = MutableLiveData<BookingSection>()
    /**
     * Upper bound for economySeats. It starts at 1, so incrementing is blocked until the first
     * successful initiate response sets the server's count.
     */
    val availableEconomySeats = MutableLiveData<Int>(1)
    val destinationStationID = MutableLiveData<Int>()
    val destinationStationName = MutableLiveData<String>()
    val destinationStationAreaName = MutableLiveData<String>()
    val originStationID = MutableLiveData<Int>()
    val tripID = MutableLiveData<String>()
    /**
     * Request ID from the latest initiate response. It is read only to build the failure text in
     * requestMakeBooking.
     */
    private val bookingRequestID = MutableLiveData<Int>(0)

    val hasCatchyAmount = MutableLiveData<Boolean>(true)
    val catchyAmount = MutableLiveData<String>()
    val actualAmount = MutableLiveData<String>()
    val lastUsedCreditCard = MutableLiveData<GetCreditCardsResponseCoreModel>()
    val userPaymentOptions = MutableLiveData<UserPaymentOptions>()


    /**
     * These three flags say which payment options the view offers; applyBookingData sets them
     * together from the server's userPaymentOptions.
     */
    val walletPayment = MutableLiveData<Boolean>(false)
    val creditPayment = MutableLiveData<Boolean>(false)
    val cashPayment = MutableLiveData<Boolean>(false)
    /**
     * Cleared when the initiate response is rejected, or when only card payment remains and no
     * card is saved. The selection handlers set it back to true.
     */
    val booking = MutableLiveData<Boolean>(true)
    /**
     * Payment method sent in every initiate request. It starts as wallet, and applyBookingData
     * overwrites it according to what the server allows.
     */
    val paymentMethodId = MutableLiveData<Int>(PaymentMethodActivity.walletValue)
    /**
     * Saved card token sent with each request. 0 means no saved card, which makes applyBookingData
     * take its no-card branch.
     */
    val paymobTokenId = MutableLiveData<Int>(0)

    val paymentMessage = MutableLiveData<String>("")
    val economySeats = MutableLiveData<Int>(1)


    val invalidPromoCode = MutableLiveData<String>()
    val promoCode = MutableLiveData<String>()
    val promoPercentage = MutableLiveData<String>()
    val promoCodeVisibility = MutableLiveData<Boolean>()
    val planId: MutableLiveData<String?> = MutableLiveData<String?>()


    private val _initBookingState = MutableLiveData<BaseResult>()
    val initBookingState: LiveData<BaseResult>
        get() = _initBookingState
    private val _makeBookingState = MutableLiveData<BaseResult>()
    val makeBookingState: LiveData<BaseResult>
        get() = _makeBookingState
    val showMessage = MutableLiveData<String?>()

    val userWallet = MutableLiveData<String?>()

    /**
     * Non-null saved card tokens from the latest successful initiate response; empty when the
     * server sends none.
     */
    var paymentVisa = listOf<PaymobUserTokens>()

    /**
     * Runs before userModel below is initialised, so it must not use it. It seeds promoCode so the
     * first initiate request already carries the stored referral code.
     */
    init {
        val referralPromo = loadReferralPromo()
        promoCode.value = referralPromo.code
        promoPercentage.value = referralPromo.percentage
    }

    var userModel: UserModel? = getUserToken()?.userModel

    private fun loadReferralPromo() : ReferralPromo {
        return dataSourceRepository.getStoredReferralPromo()
    }


     /**
      * Logs the one-way booking, book-now and add-to-cart events, then asks the view to open the
      * booking section; nothing is sent to the server here.
      */
     fun onBookingClicked(view: View) {
        AnalyticsTracker2.trackBooked1Way(
            mixpanelApi,
            firebaseAnalytics,
            appEventsLogger,
            userModel,
            destinationStationName.value,
            destinationStationAreaName.value
        )
        AnalyticsTracker2.trackBookNow(mixpanelApi, firebaseAnalytics, appEventsLogger, userModel)
        FacebookEvents.logAddToCart(appEventsLogger)
        bookingNavigation.value = BookingSection.Booking

    }

     /**
      * Switches to cash, drops any saved card and re-initiates. The response then re-picks the
      * method: with no saved card, applyBookingData prefers wallet over cash whenever
      * walletBooking is true.
      */
     fun onCashPaymentSelected(view: View) {
        paymentMethodId.value = PaymentMethodActivity.cashValue
        paymobTokenId.value = 0
        booking.value = true
        requestInitBooking()


    }

     fun onCreditCardSelected(view: View) {
        bookingNavigation.value = BookingSection.CreditCard

    }

     /**
      * Keeps at least one seat. With economySeats at 1 the call returns without a request; at 3 it
      * becomes 2 and the price is fetched again.
      */
     fun onSeatsDecremented(view: View) {

        if (economySeats.value!! <= 1) return
        economySeats.value = economySeats.value!! - 1
        requestInitBooking()

    }

     /**
      * For example, with availableEconomySeats at 4 the count rises from 1 to 4 and further taps
      * return early. A null bound counts as 0, which blocks every increment.
      */
     fun onSeatsIncremented(view: View) {
        // Incrementing stops once the count reaches availableEconomySeats, which each response
        // updates.
        if (economySeats.value!! >= (availableEconomySeats.value ?: 0)) return
        economySeats.value = economySeats.value!! + 1
        requestInitBooking()

    }


    /**
     * Same as onCashPaymentSelected but with the wallet method. The response may still switch the
     * method when walletBooking is false.
     */
    fun onWalletPaymentSelected(view: View) {
        paymentMethodId.value = PaymentMethodActivity.walletValue
        paymobTokenId.value = 0
        booking.value = true
        requestInitBooking()

    }


     /**
      * Reads the result of the payment method screen. Bundle.getInt returns 0 for a missing key,
      * so only an explicit -1 stops early. A null data passes that check and then throws at the !!
      * on selected_payment_id.
      */
     fun handlePaymentResult(data: Intent?) {

        val cardId = data?.extras?.getInt("selected_card_id")
        // -1 means no card was chosen
        if (cardId == -1) {
            return
        }

        val cardCode = data?.extras?.getString("selected_card_name")
        val paymentId = data?.extras?.getInt("selected_payment_id")!!
        // The method comes from the screen, but the card is recorded as a visa token with an empty
        // date and name, since only its token ID is sent on.
        paymentMethodId.value = paymentId
        lastUsedCreditCard.value =
            GetCreditCardsResponseCoreModel(
                expireDate = "",
                cardModelName = "",
                paymobTokenId = cardId,
                paymentMethod = PaymentMethodActivity.visaValue,
                isActive = true
            )
        paymobTokenId.value = cardId!!
        booking.value = true
        // paymobTokenId is now non-zero, so this response goes through the saved-card branch of
        // applyBookingData.
        requestInitBooking()


    }


    /**
     * Applies an initiate response to the screen state. Only a response whose bookingStatusCode is
     * 1 updates price, seats and payment options; anything else, including null data, only shows
     * the status text and blocks booking.
     */
    private fun applyBookingData(data: InitBookingData?) {
        val bookingStatusCode = data?.bookingStatus?.bookingStatusCode
        when {
            data != null && bookingStatusCode == 1 -> {
                val promo = data.promo
                promo?.let {
                    // Status codes 1, 2 and 6 keep the promo and log it as valid with its short
                    // description; any other code drops it.
                    when (it.statusCode) {
                        1 -> {
                            promoPercentage.value = it.shortDescription

                            AnalyticsTracker2.trackValidPromoCode(
                                mixpanelApi,
                                firebaseAnalytics,
                                appEventsLogger,
                                userModel,
                                promoPercentage.value ?: ""
                            )
                        }
                        6 -> {
                            promoPercentage.value = it.shortDescription
                            AnalyticsTracker2.trackValidPromoCode(
                                mixpanelApi,
                                firebaseAnalytics,
                                appEventsLogger,
                                userModel,
                                promoPercentage.value ?: ""
                            )
                        }
                        2 -> {
                            promoPercentage.value = it.shortDescription
                            AnalyticsTracker2.trackValidPromoCode(
                                mixpanelApi,
                                firebaseAnalytics,
                                appEventsLogger,
                                userModel,
                                promoPercentage.value ?: ""
                            )
                        }

                        else -> {
                            // Clears repository preferences and the promo fields, so the next
                            // request sends an empty code.
                            invalidPromoCode.value = it.description
                            dataSourceRepository.clearPreferences()
                            promoPercentage.value = ""
                            promoCode.value = ""
                            AnalyticsTracker2.trackInvalidPromoCode(
                                mixpanelApi,
                                firebaseAnalytics,
                                appEventsLogger,
                                userModel
                            )
                        }
                    }
                }

                paymentMessage.value = data.paymentMessage
                // Read after the promo step, so a rejected promo leaves catchyAmount empty.
                catchyAmount.value = promoPercentage.value
                val price = data.price
                // Two spaces separate the parts: amount 25 with currency USD gives 25  USD, and a
                // missing price gives null  null.
                actualAmount.value = "${price?.amount}  ${price?.currency}"
                // A lower count here does not lower economySeats; it only limits further
                // increments.
                availableEconomySeats.value = data.availableEconomySeats

                bookingRequestID.value = data.bookingRequestID
                userPaymentOptions.value = data.userPaymentOptions

                val userPaymentOptionsData = data.userPaymentOptions
                // Shows the credit held before booking with the price currency; for example, 40.0
                // and USD give 40.0 USD.
                userWallet.value = "${userPaymentOptionsData?.userCreditBeforeBooking?.toString()} ${price?.currency}"

                val tokens = userPaymentOptionsData?.paymobUserTokens

                paymentVisa = if (!tokens.isNullOrEmpty()) {
                    tokens.filterNotNull()
                } else {
                    emptyList()
                }

                // A saved card is selected: default to card payment, prefer wallet, allow cash
                if (paymobTokenId.value != 0) {
                    // Card is the default here, and the checks below may replace it. walletBooking
                    // must be non-null, or the !! throws.
                    paymentMethodId.value = PaymentMethodActivity.visaValue
                    cashPayment.value = false
                    walletPayment.value = false
                    creditPayment.value = true
                    // Wallet wins over a saved card: paymentMethodId switches to wallet and cash
                    // is hidden.
                    if (data.userPaymentOptions?.walletBooking!!) {

                        paymentMethodId.value = PaymentMethodActivity.walletValue

                        creditPayment.value = false
                        walletPayment.value = true
                        cashPayment.value = false
                        booking.value = true
                    } else if (data.userPaymentOptions!!.cashBooking!!) {


                        // Cash is offered next to the card, but paymentMethodId stays visa and
                        // booking keeps its previous value.
                        cashPayment.value = true
                        walletPayment.value = false
                        creditPayment.value = true
                    }
                } else {
                    // Without a saved card the order is wallet, then cash, then card. Both flags
                    // must be non-null, or the !! throws.
                    if (data.userPaymentOptions?.walletBooking!!) {

                        paymentMethodId.value = PaymentMethodActivity.walletValue

                        creditPayment.value = false
                        walletPayment.value = true
                        cashPayment.value = false
                        booking.value = true
                    } else if (data.userPaymentOptions!!.cashBooking!!) {
                        paymentMethodId.value = PaymentMethodActivity.cashValue

                        cashPayment.value = true
                        walletPayment.value = false
                        creditPayment.value = true
                        booking.value = true
                    } else {
                        // Only card remains and no card is chosen yet, so booking is blocked until
                        // handlePaymentResult supplies a token and re-initiates.
                        paymentMethodId.value = PaymentMethodActivity.visaValue


                        cashPayment.value = false
                        walletPayment.value = false
                        creditPayment.value = true
                        booking.value = false
                    }
                }

            }
            else -> {
                // A null data or status text shows the warning with an empty message.
                showMessage.value = data?.bookingStatus?.bookingStatusText
                booking.value = false
            }
        }


    }


     /**
      * Builds the request from the current field values, so callers must set paymentMethodId,
      * paymobTokenId or economySeats before calling. The second argument is always 0, and a null
      * promo is sent as an empty string.
      */
     fun requestInitBooking() {
        val initBookingRequest = InitBookingRequest(
            originStationID.value,
            0,
            paymentMethodId.value,
            tripID.value,
            promoCode.value ?: "",
            destinationStationID.value,
            paymobTokenId.value,
            economySeats.value,
            planId.value
        )
        // Errors first go to retryOnError along with the state. Any error still left triggers
        // refreshLogin and one more initiate call with the same request and a freshly read token.
        addDisposable {
            dataSourceRepository.initBooking(accessToken(), initBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _initBookingState) }
                .observeOn(Schedulers.io())
                .onErrorResumeNext { throwable: Throwable ->
                    refreshLogin(throwable)
                        .flatMap {
                            dataSourceRepository.initBooking(
                                accessToken(),
                                initBookingRequest
                            )
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _initBookingState.value = EmptyResult }
                .subscribe(
                    {
                        // State is published before applyBookingData runs, so observers of
                        // initBookingState see success before the price, seats and payment fields
                        // change.
                        _initBookingState.value = SuccessResult(it)
                        applyBookingData(it.data)
                    },
                    {
                        // The failure carries the endpoint path and the request as JSON.
                        val request = "api/customer/booking/initiate ${Gson().toJson(initBookingRequest)}"
                        _initBookingState.value = Failed(it, request)
                    })
        }
    }

     fun onAddPromoCodeClicked(view: View) {
        bookingNavigation.value = BookingSection.AddPromoCode
    }


     /**
      * Initiates again with the current fields instead of reusing bookingRequestID, then makes the
      * booking from the ID in that fresh response. That response does not go through
      * applyBookingData, so the screen fields stay as last set.
      */
     fun requestMakeBooking() {

        val initBookingRequest = InitBookingRequest(
            originStationID.value,
            0,
            paymentMethodId.value,
            tripID.value,
            promoCode.value ?: "",
            destinationStationID.value,
            paymobTokenId.value,
            economySeats.value,
            planId.value
        )
        // Retry and login refresh wrap only the initiate call; errors from makeBooking go straight
        // to the failure handler.
        addDisposable {
            dataSourceRepository.initBooking(accessToken(), initBookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _makeBookingState) }
                .observeOn(Schedulers.io())
                .onErrorResumeNext { throwable: Throwable ->
                    refreshLogin(throwable)
                        .flatMap {
                            dataSourceRepository.initBooking(
                                accessToken(),
                                initBookingRequest
                            )
                        }
                }
                .flatMap {
                    dataSourceRepository.makeBooking(accessToken(), MakeBookingRequest(it.data?.bookingRequestID))
                }
                .doOnNext { sendBookingEvent() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _makeBookingState.value = EmptyResult }
                .doOnNext { dataSourceRepository.clearPreferences() }
                .subscribe(
                    {
                        // The success event and the clearing of preferences run before this, once
                        // for each successful make response.
                        _makeBookingState.value = SuccessResult(it)
                    },
                    {
                        // Uses bookingRequestID, which only requestInitBooking's responses set,
                        // not the ID from this chain.
                        val request = "api/customer/booking/make " + bookingRequestID.value
                        _makeBookingState.value = Failed(it, request)
                    })
        }
    }

    /**
     * Logs the success event with the destination station name and area. It is called from the
     * make-booking chain on the io scheduler.
     */
    private fun sendBookingEvent() {
        AnalyticsTracker2.trackSuccessBooking(
            mixpanelApi,
            firebaseAnalytics,
            appEventsLogger,
            userModel,
            destinationStationName.value,
            destinationStationAreaName.value
        )
    }
}
