/*
 * Guest sign-in in two steps. The button sends a code to the typed phone. When that succeeds, a
 * dialog collects the code, and the code is sent with the same phone text. A successful login
 * opens the trip direction screen and closes every screen below it. showGuestState turns each
 * state into a success action or an error toast.
 */
package com.gallalor.client_android.ui.guest_screen.guest_login_screen

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnMessageListener
import com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen.GuestTripDirectionActivity
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.getRetrofitError
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject
import retrofit2.HttpException

class GuestLoginActivity : AppCompatActivity() {

    private val screen by inject<GuestLoginScreen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_login)
        // The layout must contain these views, or the !! throws as the screen opens.
        val phoneText = findViewById<EditText>(R.id.guestPhoneEditText)!!
        findViewById<Button>(R.id.guestLoginButton)!!.setOnClickListener {
            screen.sendOtp(phoneText.text.toString())
        }
        // The code sent to the phone is typed into the code dialog
        screen.otpState.observe(this, Observer {
            showGuestState(it) {
                DialogUtils.showOtpDialog(this, object : OnMessageListener {
                    // The phone text is read again at this point, so an edit made after sending
                    // the code is used.
                    override fun onMessage(message: String) = screen.login(phoneText.text.toString(), message)
                })
            }
        })
        screen.loginState.observe(this, Observer {
            showGuestState(it) {
                startActivity(intentFor<GuestTripDirectionActivity>())
                // Closes the whole task stack below, so going back does not return to the login
                // screens.
                finishAffinity()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        screen.clear()
    }
}

/**
 * The guest screens have no loading view: a success runs onSuccess, a failure shows the server's
 * message.
 */
internal fun AppCompatActivity.showGuestState(state: BaseResult?, onSuccess: (Any) -> Unit) {
    // Null and other states, such as EmptyResult, do nothing.
    when (state) {
        is SuccessResult -> onSuccess(state.data)
        is Failed -> {
            // Only an HTTP failure has a body to read; any other failure passes "" to
            // getRetrofitError.
            val body = (state.throwable as? HttpException)?.response()?.errorBody()?.string() ?: ""
            toast(state.throwable.getRetrofitError(body, this))
        }
    }
}
