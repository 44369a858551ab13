/*
 * Drives the account screens under Robolectric against the local server from AppScreens. Each flow
 * starts from the splash screen, and next follows each started intent. JUnit makes a new instance,
 * and so a new server, for every test. tearDown destroys every started activity, stops Koin and
 * shuts the server down. After each flow the tests check the server's record of sent codes,
 * profiles, passwords and device tokens, and the user stored by the repository.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gallalor.client_android.databinding.ForgetPasswordBinding
import com.gallalor.client_android.databinding.LoginBinding
import com.gallalor.client_android.databinding.MobileVerificationBinding
import com.gallalor.client_android.databinding.OnboardingBinding
import com.gallalor.client_android.databinding.SignupBinding
import com.gallalor.client_android.model.RegisterBodyModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.mobileverificationscreen.VerificationActivity
import com.gallalor.client_android.ui.signupscreen.SignUpActivity
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J2-J6: onboarding, log in, phone code, sign up and new password, each reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val server = AppScreens.startServer()
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * Looked up in Koin's global context on each use rather than kept, since stopKoin clears that
     * context after every test.
     */
    private val repository: AppRepository get() = GlobalContext.get().get()

    @After
    fun tearDown() {
        // Runs each started activity through pause, stop and destroy, so no screen outlives its
        // test.
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        // runCatching covers a server that a test has already shut down.
        runCatching { server.shutdown() }
    }

    /**
     * Builds the activity class named in the intent's component, records its controller for
     * tearDown, and brings it to resumed with setup.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            .also { started += it }.setup().get()

    /**
     * Fails through !! when the screen starts nothing within AppScreens' wait.
     */
    private fun next(from: Activity): Activity = open(AppScreens.awaitNextActivity(from)!!)

    /**
     * Null when nothing starts, so a test can assert either null or a class name.
     */
    private fun nextName(from: Activity) = AppScreens.awaitNextActivity(from)?.component?.className

    private fun splash() = open(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))

    /**
     * Finds the data binding of the first child of the content view.
     */
    private fun <B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Returns the texts of the latest dialog, or an empty list when none is showing, so a contains
     * check simply fails.
     */
    private fun dialogText(): List<String> = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.let { AppScreens.texts(it.window!!.decorView) } ?: emptyList()

    /** The launcher after onboarding, then the home tab's "add home", which asks for a login first. */
    private fun loginScreen(): LoginActivity {
        repository.setStoredFlagG(false)
        val main = next(splash())
        AppScreens.settle(300)
        // Searches the view tree depth first for the first clickable TextView whose text is the
        // add-home label.
        fun find(v: View): View? = if (v is TextView && v.hasOnClickListeners() && v.text == main.getString(R.string.add_home_button)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Fails through !! if that button is not on screen after the 300 ms settle.
        find(main.window.decorView)!!.performClick()
        return next(main) as LoginActivity
    }

    private fun LoginActivity.enterPhone(phone: String) = binding<LoginBinding>().run {
        // With EG picked, the typed local numbers match SEED_PHONE and NEW_PHONE as the server
        // stores them.
        countryCodePicker.setCountryForNameCode("EG")
        phoneEditText.setText(phone)
        loginButton.performClick()
    }

    private fun LoginActivity.enterPassword(password: String) = binding<LoginBinding>().run {
        // The password field shows only after the phone step answers, so the test waits for it.
        AppScreens.settle { passwordContainer.isShown }
        passwordEditText.setText(password)
        loginButton.performClick()
    }

    private fun verificationOfNewPhone(): VerificationActivity {
        val login = loginScreen()
        // A number the server does not know goes to verification instead of the password step.
        login.enterPhone("1000000099")
        return next(login) as VerificationActivity
    }

    private fun enterCode(screen: Activity, code: String) =
        screen.binding<MobileVerificationBinding>().pinEditText.setText(code)

    @Test
    fun skippingOnboardingOpensMainWithTheLinkAndTheNextStartSkipsIt() {
        // A first start from a referral link: the main screen after the onboarding shows its banner
        val link = Uri.parse("https://www.transitly.example/data?type=referral&promoCode=WELCOME20&shortDescription=20")
        // A VIEW intent with a referral link starts the splash, and onboarding is the next screen.
        val onboarding = next(open(Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), SplashActivity::class.java)))
        onboarding.binding<OnboardingBinding>().skipButton.performClick()
        val main = next(onboarding)
        assertEquals(MainActivity::class.java.name, main.javaClass.name)
        AppScreens.settle(1000)
        // The referral banner must show on main after a one-second settle.
        assertTrue(main.findViewById<View>(R.id.constraintLayoutSuccessReferral).isShown)
        // Skipping is remembered, so a later plain start goes straight to main.
        assertEquals(MainActivity::class.java.name, nextName(splash()))
    }

    @Test
    fun nextMovesThroughThePagesAndTheLastOneFinishes() {
        val onboarding = next(splash())
        val binding = onboarding.binding<OnboardingBinding>()
        // Two clicks reach index 2, the last page, without leaving; the third click opens main.
        repeat(2) { binding.nextButton.performClick() }
        AppScreens.settle(300)
        assertEquals(2, binding.viewPager.currentItem)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        binding.nextButton.performClick()
        assertEquals(MainActivity::class.java.name, nextName(onboarding))
    }

    @Test
    fun knownPhoneAndRightPasswordLogInAndReturnToTheCaller() {
        val login = loginScreen()
        login.enterPhone("1000000001")
        login.enterPassword("secret123")

        // Waits up to 5 seconds for the login screen to finish.
        AppScreens.settle(5000) { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(SEED_PHONE, repository.getStoredUserToken()?.userModel?.phoneNumber)
        // A login registers exactly one device token for the phone.
        assertEquals(1, server.deviceTokensOf(SEED_PHONE).size)
    }

    @Test
    fun blankPhoneIsRefusedWrongPasswordShowsTheServersErrorAndBackStepsOut() {
        val login = loginScreen()
        // A blank phone must start nothing within 500 ms.
        login.binding<LoginBinding>().loginButton.performClick()
        assertNull(AppScreens.awaitNextActivity(login, 500))

        login.enterPhone("1000000001")
        login.enterPassword("wrong")
        assertNull(AppScreens.awaitNextActivity(login))
        assertTrue(dialogText().contains("Wrong password"))
        assertNull(repository.getStoredUserToken())
        ShadowDialog.getLatestDialog().dismiss()
        // The first back leaves the password step, and the second one finishes the screen.
        login.onBackPressed()
        assertFalse(login.isFinishing)
        login.onBackPressed()
        assertTrue(login.isFinishing)
    }

    @Test
    fun newPhoneGetsACodeAndOnlyTheRightCodeOpensSignUp() {
        val verification = verificationOfNewPhone()
        assertEquals("1000000099", verification.intent.getStringExtra("mobile_number"))
        val code = server.lastCodeFor(NEW_PHONE)!!

        // Picks a code that differs from the one the server sent.
        enterCode(verification, if (code == "1111") "2222" else "1111")
        assertNull(AppScreens.awaitNextActivity(verification))
        assertTrue(dialogText().contains("The code is not correct"))
        ShadowDialog.getLatestDialog().dismiss()

        enterCode(verification, code)
        val signUp = AppScreens.awaitNextActivity(verification)!!
        assertEquals(SignUpActivity::class.java.name, signUp.component?.className)
        // Sign-up receives the verified code as the "code" extra.
        assertEquals(code, signUp.getStringExtra("code"))
    }

    private fun signUpScreen(): SignUpActivity {
        val verification = verificationOfNewPhone()
        enterCode(verification, server.lastCodeFor(NEW_PHONE)!!)
        return next(verification) as SignUpActivity
    }

    private fun SignUpActivity.fillIn() = binding<SignupBinding>().run {
        firstNameInput.setText("Omar")
        lastNameInput.setText("Adel")
        emailInput.setText("omar@example.com")
        passwordInput.setText("pass1234")
        submitButton.performClick()
    }

    @Test
    fun signUpRegistersLogsInAndOpensMain() {
        val signUp = signUpScreen()
        signUp.fillIn()

        assertEquals(MainActivity::class.java.name, nextName(signUp))
        assertEquals("Omar", server.profileOf(NEW_PHONE)?.get("firstName"))
        assertEquals("Omar", repository.getStoredUserToken()?.userModel?.firstName)
        assertTrue(server.passwordMatches(NEW_PHONE, "pass1234"))
    }

    @Test
    fun signUpShowsTheServersErrorOrTheNetworkError() {
        val signUp = signUpScreen()
        // Registers the number through the repository first, so the form then hits an existing
        // number; the settle waits until the server holds the profile.
        repository.registerUser(RegisterBodyModel(NEW_PHONE, "EG", "a@example.com", "A", "x", "B",
            server.lastCodeFor(NEW_PHONE)!!)).subscribe()
        AppScreens.settle { server.profileOf(NEW_PHONE) != null }
        signUp.fillIn()
        assertNull(AppScreens.awaitNextActivity(signUp))
        assertTrue(dialogText().contains("This phone number is already registered"))
        ShadowDialog.getLatestDialog().dismiss()

        // With the server down, the next submit shows the network error view, and back must still
        // be enabled.
        server.shutdown()
        signUp.fillIn()
        val networkError = signUp.findViewById<View>(R.id.networkErrorContainer)
        AppScreens.settle { networkError.isShown }
        assertTrue(networkError.isShown)
        assertFalse((signUp as BaseActivity<*>).isBackDisabled)
    }

    @Test
    fun forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        val login = loginScreen()
        login.enterPhone("1000000001")
        AppScreens.settle { login.binding<LoginBinding>().passwordContainer.isShown }
        // Once the password step shows, the subtitle opens verification in forgotten-password
        // mode.
        login.binding<LoginBinding>().subtitleView.performClick()
        val verification = next(login)
        assertTrue(verification.intent.getBooleanExtra("forget_password_screen", false))

        enterCode(verification, server.lastCodeFor(SEED_PHONE)!!)
        val reset = next(verification) as ForgetPasswordActivity
        reset.binding<ForgetPasswordBinding>().passwordEditText.setText("newsecret1")
        reset.binding<ForgetPasswordBinding>().confirmButton.performClick()

        // A new password logs the user in and opens main, and the old password no longer matches.
        assertEquals(MainActivity::class.java.name, nextName(reset))
        assertTrue(server.passwordMatches(SEED_PHONE, "newsecret1"))
        assertFalse(server.passwordMatches(SEED_PHONE, "secret123"))
        assertEquals(SEED_PHONE, repository.getStoredUserToken()?.userModel?.phoneNumber)
    }

    /**
     * The numbers as the server and repository store them, with the EG prefix added to the typed
     * digits.
     */
    companion object {
        const val SEED_PHONE = "+201000000001"
        const val NEW_PHONE = "+201000000099"
    }
}
