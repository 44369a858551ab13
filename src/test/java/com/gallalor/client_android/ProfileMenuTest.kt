/*
 * Checks the screens that the profile menu opens (edit profile, help and settings) and the main
 * screen's notification bell. Before each test, the seed user logs in through AppRepository.
 * fromProfileMenu builds ProfileActivity, taps the more button, then taps a menu item in the
 * dialog that opens, and builds the screen it starts. Results are checked both on the UI and on
 * the server, through profileOf. tearDown destroys every built screen, stops Koin, restores the
 * default locale that the Arabic test changes, and shuts the server down.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gallalor.client_android.data.remote.ApiService
import com.gallalor.client_android.databinding.BaseNotificationBinding
import com.gallalor.client_android.databinding.EditProfileBinding
import com.gallalor.client_android.databinding.HelpScreenBinding
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.model.SelectExistingCompanyModel
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.util.getAuthorization
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** J20 edit profile, J24 help and J25 settings from the profile menu; J23 notifications from the main screen's bell. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {

    private val server = AppScreens.startServer()
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * Captured when the test instance is created, and put back in tearDown after the language
     * switch.
     */
    private val locale = Locale.getDefault()
    private lateinit var repo: AppRepository

    @Before
    fun logIn() {
        repo = GlobalContext.get().get()
        // The login response's userToken is stored, so screens start with a session.
        repo.saveUserToken(repo.loginWithToken(UserTokenBody(PHONE, "secret123", "EG")).blockingFirst().userToken)
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        Locale.setDefault(locale)
        runCatching { server.shutdown() }
    }

    /**
     * A null intent builds the screen with a default intent.
     */
    private fun <T : Activity> build(c: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(c, intent).also { started += it }.setup().get()

    private fun next(from: Activity): Activity {
        val intent = AppScreens.awaitNextActivity(from)!!
        @Suppress("UNCHECKED_CAST")
        return build(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** ProfileActivity, its menu, and the screen the menu item [item] opens. */
    private fun fromProfileMenu(item: Int): Activity {
        val profile = build(ProfileActivity::class.java)
        profile.findViewById<View>(R.id.IB_more).performClick()
        // The item is looked up in the latest dialog, which is the menu that IB_more just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        return next(profile)
    }

    /**
     * The first child of the content view holds the data binding. The !! fails the test if that
     * layout is not data-bound.
     */
    private fun <B : ViewDataBinding> binding(a: Activity): B =
        DataBindingUtil.findBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Recurses through the view tree. Buttons and edit fields count too, since they are TextViews.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun changedFirstNameAndBirthDateAreSaved() {
        val edit = fromProfileMenu(R.id.BT_editProfile)
        val b = binding<EditProfileBinding>(edit)
        // The field starts out with the seed user's first name.
        assertEquals("Sara", b.firstNameEditText.text.toString())
        b.firstNameEditText.setText("Salma")
        // In this layout, tapping avatarCardView opens the date picker with the tag
        // "Datepickerdialog".
        b.avatarCardView.performClick()
        AppScreens.settle(300)
        val picker = (edit as AppCompatActivity).supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        assertEquals(1992, picker.selectedDay.year)
        // The month index is zero-based, so index 4 is sent as month 05, and day 3 as 03, as the
        // assert on birthDate reads.
        picker.onDayOfMonthSelected(1990, 4, 3)
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        b.saveButton.performClick()

        // The toast appears once the save has been answered.
        AppScreens.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Salma", server.profileOf(PHONE)!!["firstName"])
        assertEquals("03/05/1990", server.profileOf(PHONE)!!["birthDate"])
        assertEquals("Your changes have been saved successfully", ShadowToast.getTextOfLatestToast())
        // The stored session's user model is also updated with the new name.
        assertEquals("Salma", repo.getStoredUserToken()!!.userModel!!.firstName)

        edit.onBackPressed()
        // The first started controller is ProfileActivity, built first in fromProfileMenu. Pausing
        // and resuming it runs its resume path again.
        val profile = started.first().pause().resume().get() as Activity
        AppScreens.settle { texts(profile.window.decorView).any { it.text.startsWith("Salma") } }
        assertTrue(texts(profile.window.decorView).any { it.text.startsWith("Salma") })
    }

    @Test
    fun aGenderChangedBackAfterASaveIsSentToo() {
        val b = binding<EditProfileBinding>(fromProfileMenu(R.id.BT_editProfile))
        // First saves Male, then Female, so the second save changes the gender back to its earlier
        // value and must still be sent.
        for ((button, gender) in listOf(b.genderMaleRadioButton to "Male", b.genderFemaleRadioButton to "Female")) {
            button.performClick()
            b.saveButton.performClick()
            AppScreens.settle { server.profileOf(PHONE)!!["gender"] == gender }
            assertEquals(gender, server.profileOf(PHONE)!!["gender"])
        }
    }

    @Test
    fun unchangedBlankOrNewPhoneIsNotSent() {
        val edit = fromProfileMenu(R.id.BT_editProfile)
        val b = binding<EditProfileBinding>(edit)
        // Saving with no change gives a toast and nothing is sent.
        b.saveButton.performClick()
        assertEquals("You didn't change your information", ShadowToast.getTextOfLatestToast())

        // A blank last name is refused with a toast.
        b.lastNameEditText.setText("")
        b.saveButton.performClick()
        assertEquals("You have to fill empty fields", ShadowToast.getTextOfLatestToast())

        b.lastNameEditText.setText("Nabil")
        // A new phone number opens the change_phone_number_msg dialog, and the field goes back to
        // PHONE. The server still holds "Nabil".
        b.phoneEditText.setText("+201000000099")
        b.saveButton.performClick()
        AppScreens.settle(300)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.text == edit.getString(R.string.change_phone_number_msg) })
        assertEquals(PHONE, b.phoneEditText.text.toString())
        assertEquals("Nabil", server.profileOf(PHONE)!!["lastName"])
    }

    @Test
    fun cameraPhotoIsSaved() {
        val edit = fromProfileMenu(R.id.BT_editProfile)
        val b = binding<EditProfileBinding>(edit)
        b.avatarImageView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        AppScreens.settle(300)
        // Takes started-for-result intents until one is an image capture. If the sequence ends at
        // null without one, first() throws.
        val camera = generateSequence { shadowOf(edit).nextStartedActivityForResult }
            .first { it.intent.action == "android.media.action.IMAGE_CAPTURE" }
        val picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        // The bitmap is returned under "data", as a camera's thumbnail result.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // The avatar is ready once the view model's avatarUrl ends in .jpg.
        AppScreens.settle { b.viewModel!!.avatarUrl.value?.endsWith(".jpg") == true }
        b.saveButton.performClick()

        AppScreens.settle { ShadowToast.getTextOfLatestToast() != null }
        val photo = server.profileOf(PHONE)!!["photo"].toString()
        // The server keeps the uploaded photo under its own base URL.
        assertTrue(photo.startsWith(server.baseUrl()))
        assertEquals("Your changes have been saved successfully", ShadowToast.getTextOfLatestToast())

        // Saved once: a second save has nothing to send
        b.saveButton.performClick()
        AppScreens.settle(300)
        assertEquals("You didn't change your information", ShadowToast.getTextOfLatestToast())
        assertEquals(photo, server.profileOf(PHONE)!!["photo"].toString())
    }

    @Test
    fun galleryPhotoIsCroppedAndSaved() {
        val edit = fromProfileMenu(R.id.BT_editProfile)
        val b = binding<EditProfileBinding>(edit)
        b.avatarImageView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        AppScreens.settle(300)
        val gallery = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = File(edit.cacheDir, "picked.jpg")
        // A real JPEG is written, so the app can open the picked file.
        picked.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppScreens.settle(300)
        val crop = shadowOf(edit).nextStartedActivityForResult
        // The crop screen is built from its intent, and its result code and intent are handed back
        // to the edit screen.
        val cropper = build(Class.forName(crop.intent.component!!.className) as Class<Activity>, crop.intent)
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        AppScreens.settle { b.viewModel!!.avatarUrl.value?.endsWith(".jpg") == true }
        b.saveButton.performClick()

        AppScreens.settle { server.profileOf(PHONE)!!["photo"] != null }
        assertTrue(server.profileOf(PHONE)!!["photo"].toString().startsWith(server.baseUrl()))
    }

    @Test
    fun bellListsTheNotificationsAndMarksThemRead() {
        val token = repo.getStoredUserToken()!!.getAuthorization()
        val api = GlobalContext.get().get<ApiService>()
        // Called twice, after which the badge reads 2.
        repeat(2) { repo.selectExistingCompany(token, SelectExistingCompanyModel("1")).blockingAwait() }
        val main = build(MainActivity::class.java)
        val badge = binding<MainScreenBinding>(main).avatarInitials
        AppScreens.settle { badge.isShown }
        assertEquals("2", badge.text.toString())

        main.findViewById<View>(R.id.IB_notificationBell).performClick()
        val list = next(main)
        val b = binding<BaseNotificationBinding>(list)
        // Opening the list marks the notifications as read. This waits until the server reports
        // every one as read.
        AppScreens.settle { api.getUserNotifications(token, "").blockingFirst().data.all { it.readAt != null } }
        assertEquals(2, b.recyclerView.adapter!!.itemCount)
        assertTrue(api.getUserNotifications(token, "").blockingFirst().data.all { it.readAt != null })

        b.button.performClick()
        // The list screen's result goes back to the main screen, which then hides the badge.
        shadowOf(main).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        AppScreens.settle { !badge.isShown }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun helpLoadsTheFaqPage() {
        val help = fromProfileMenu(R.id.BT_help)
        val b = binding<HelpScreenBinding>(help)
        // The help screen's web view loads the server's help URL.
        assertEquals(server.helpUrl(), shadowOf(b.webviewEvents).lastLoadedUrl)
        assertTrue(texts(help.window.decorView).any { it.text == help.getString(R.string.help) })
        b.backButton.performClick()
        // After the back button, the help screen is not finishing.
        assertTrue(!help.isFinishing)
    }

    @Test
    fun arabicRestartsTheMainScreenRightToLeft() {
        val settings = fromProfileMenu(R.id.BT_settings)
        settings.findViewById<View>(R.id.changeLanguageLayout).performClick()
        // The Arabic entry is found by its text in the language dialog.
        texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == "العربية" }.performClick()

        val main = next(settings)
        // Settings finishes, and the next screen is MainActivity, laid out right to left and
        // showing Arabic labels only.
        assertTrue(settings.isFinishing)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        assertTrue(texts(main.window.decorView).any { it.text == "الرئيسية" })
        assertNull(texts(main.window.decorView).firstOrNull { it.text == "Home" })
    }

    companion object {
        const val PHONE = "+201000000001"
    }
}
