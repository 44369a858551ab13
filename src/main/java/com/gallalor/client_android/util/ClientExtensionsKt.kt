/*
 * Shared extension helpers for the Android client. They cover view visibility and YoYo animations,
 * text-field validation, location checks, and locale-aware digits and toolbar fonts. They also
 * turn network response models into list items and story models. Network helpers build the OkHttp
 * client and the socket request, and turn Retrofit failures into user-facing or log text by
 * parsing the error body with Gson. None of the functions keeps state; the locale-dependent ones
 * call LocaleHelper.isArabic() each time, so their output follows the language in effect at that
 * moment.
 */
package com.gallalor.client_android.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.location.LocationManager
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData

import com.gallalor.client_android.R
import com.gallalor.client_android.socket.packet.JsonPacket
import com.gallalor.client_android.model.CityResponse
import com.gallalor.client_android.model.EnterCityItems
import com.gallalor.client_android.model.EnterCityTitleItem
import com.gallalor.client_android.model.InCityItems
import com.gallalor.client_android.model.InCityTitleItem
import com.gallalor.client_android.model.LinesItem
import com.gallalor.client_android.model.LinesResponse
import com.gallalor.client_android.model.PlanItems
import com.gallalor.client_android.model.PlansItems
import com.gallalor.client_android.model.PlansResponse
import com.gallalor.client_android.model.PlansTitle
import com.gallalor.client_android.model.RecommendedPlansItems
import com.gallalor.client_android.model.RecommendedPlansTitle
import com.gallalor.client_android.model.StationResponse
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.model.StoryDetail
import com.gallalor.client_android.model.TrackingResponse
import com.gallalor.client_android.model.UserTokenResponse
import com.gallalor.client_android.model.ValidationResponse
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException
import com.fenvilor.gallalor.storyview.Action
import com.fenvilor.gallalor.storyview.LatLng
import com.fenvilor.gallalor.storyview.PromoCode
import com.fenvilor.gallalor.storyview.Story

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.HttpException

inline fun String.isValidEmail(
    handleError: () -> Unit, handleSuccess: () -> Unit
): Boolean {
    // Exactly one callback runs, before the result is returned, so callers can update the UI and
    // also branch on the Boolean.
    if (!Patterns.EMAIL_ADDRESS.matcher(this).matches()) {
        handleError()
        return false
    } else {
        handleSuccess()
        return true
    }
}

fun View.invisibleView() {
    // INVISIBLE keeps the view's layout space; hideView's GONE removes it from layout entirely.
    visibility = View.INVISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.shakeView() {
    // Each animation starts on the view immediately; all of them run for 700 ms except fadeIn at
    // 1400 ms.
    YoYo.with(Techniques.Shake).duration(700).playOn(this)
}

fun View.fadeIn() {
    YoYo.with(Techniques.FadeIn).duration(1400).playOn(this)
}

fun View.slideInRight() {
    YoYo.with(Techniques.SlideInRight).duration(700).playOn(this)
}

fun View.slideOutRight() {
    YoYo.with(Techniques.SlideOutRight).duration(700).playOn(this)
}

fun View.slideOutLeft() {
    YoYo.with(Techniques.SlideOutLeft).duration(700).playOn(this)
}

fun View.slideInLeft() {
    YoYo.with(Techniques.SlideInLeft).duration(700).playOn(this)
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Only the final text is forwarded; the two other TextWatcher callbacks are
            // intentionally empty.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

fun Context.isLocationServiceEnabled(): Boolean {
    // getLocationMode falls back to LOCATION_MODE_OFF when the setting is absent, so a missing
    // value reads as disabled.
    return getLocationMode() != Settings.Secure.LOCATION_MODE_OFF
}

fun EditText.validate(validator: (String) -> Boolean, message: String) {
    // A null error clears the field's error indicator, so the message appears only while the
    // validator returns false.
    this.afterTextChanged { this.error = if (validator(it)) null else message }
    // The current text is checked once right away, so a field that starts invalid shows the error
    // before the user types anything.
    this.error = if (validator(this.text.toString())) null else message
}

fun StationResponse.toStationResults(): List<StationsResult> {
    val items = arrayListOf<StationsResult>()
    // stationResult must be non-null or the !! throws; missing per-station fields become an empty
    // string, 0.0 or false.
    stationResult!!.forEach {
        items.add(
            StationsResult(
                it.id, it.name ?: "", it.areaName ?: "", it.lat ?: 0.0, it.lng ?: 0.0,
                it.isGallalorStation ?: false
            )
        )
    }

    return items
}

fun LinesResponse.toPaginatedLineItems(): List<LinesItem> {
    val items = arrayListOf<LinesItem>()

    // A null lines list gives an empty result rather than failing.
    this.lines?.forEach { line ->
        items.add(InCityItems(line))
    }

    return items
}

fun PlansResponse.toPaginatedPlanItems(): List<PlanItems> {
    val items = arrayListOf<PlanItems>()

    this.plans?.forEach { plan ->
        items.add(PlansItems(plan))
    }

    return items
}

fun Pair<CityResponse, LinesResponse>.toLineItems(selectedCityName: String): List<LinesItem> {
    val items = arrayListOf<LinesItem>()

    // The order is fixed: entry-city title, one item holding every city, an in-city title with the
    // selected city's name, then one item per line.
    items.add(EnterCityTitleItem())
    items.add(EnterCityItems(first.cities ?: arrayListOf()))
    items.add(InCityTitleItem(selectedCityName))

    second.lines?.forEach { line ->
        items.add(InCityItems(line))
    }

    return items
}

fun Pair<PlansResponse, PlansResponse>.toPlanItems(): List<PlanItems> {
    val items = arrayListOf<PlanItems>()

    // Each section and its title are added only when its list is non-empty. For example, no
    // recommended plans and two regular plans give [PlansTitle, PlansItems, PlansItems].
    if (first.plans?.isNotEmpty() == true) {
        items.add(RecommendedPlansTitle())
        items.add(RecommendedPlansItems(first.plans ?: arrayListOf()))
    }
    if (second.plans?.isNotEmpty() == true) {
        items.add(PlansTitle())
        second.plans?.forEach { plan ->
            items.add(PlansItems(plan))
        }
    }
    return items
}

fun String.toDate(): Date {
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    // The string must be in day/month/year form such as "05/11/2021"; otherwise
    // SimpleDateFormat.parse throws ParseException.
    return dateFormatter.parse(this)
}

fun AppCompatActivity.setToolbar(toolbar: Toolbar, title: String, mip: Boolean) {
    setSupportActionBar(toolbar)
    // The title is set before changeToolbarFont runs because that function locates the title view
    // by comparing its text with the toolbar title.
    supportActionBar?.apply { setTitle(title) }
    // When mip is true the toolbar shows the close drawable as its navigation icon; otherwise the
    // action bar's standard up arrow is enabled.
    if (mip) {
        toolbar.setNavigationIcon(R.drawable.close)
    } else {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    toolbar.changeToolbarFont()
}

fun Toolbar.changeToolbarFont() {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        // Only the first child TextView whose text matches the title gets the new typeface; the
        // loop then stops.
        if (view is TextView && view.text == title) {
            // isArabic() must not return null here, or the !! throws; Arabic uses the Cairo font
            // asset and other locales use Montserrat.
            view.typeface = if (LocaleHelper.isArabic()!!) Typeface.createFromAsset(
                view.context.assets, "cairo_regular.ttf"
            ) else Typeface.createFromAsset(view.context.assets, "montserrat_regular.otf")
            break
        }
    }
}

fun String.containsIgnoreCase(text: String): Boolean {
    // Both sides are lowercased with the default locale before the substring check.
    return toLowerCase().contains(text.toLowerCase())
}

fun Context.getResourceIdByName(name: String?): Int {
    if (name == null) throw Resources.NotFoundException()
    // getIdentifier returns 0 when no drawable has that name, so callers get 0 rather than an
    // exception for an unknown name.
    return resources.getIdentifier(
        name, "drawable", packageName
    )
}

fun Context.openReferralIntent(firebaseDynamicLink: ShortDynamicLink?) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
    // The short link is appended as is; a null link becomes the text "null" through string
    // concatenation.
    sendIntent.putExtra(Intent.EXTRA_TEXT, "Free ride \n" + firebaseDynamicLink?.shortLink)
    startActivity(Intent.createChooser(sendIntent, "Share Free ride"))
}

fun createCountDownTimer(l: Long, timer: MutableLiveData<String>) =
    object : CountDownTimer(l, 1000) {
        override fun onFinish() {
            timer.value = "00:00"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Worked example: 3,725,000 ms left gives 3725 s, 1 hour and 2 minutes (3725 / 60 =
            // 62, 62 % 60 = 2), shown as "1 h: 2 m". Leftover seconds are not displayed.
            val seconds = millisUntilFinished / 1000

            val hours = seconds / 3600
            val minutes = seconds / 60 % 60
            var x1 = hours.toString() + " " + (if (LocaleHelper.isArabic() == true) "ساعة" else "h")
            val x2 = minutes.toString() + " " + (if (LocaleHelper.isArabic() == true) "دقيقة" else "m")
            // The assembled string is run through changeNumbersLocalization so its digits match
            // the current language.
            timer.value = "$x1: $x2".changeNumbersLocalization()
        }
    }

// Converts digits to Arabic-Indic ones for Arabic, and back to Western digits otherwise.
fun String.changeNumbersLocalization(): String {
    return if (LocaleHelper.isArabic()!!) this.replace("0".toRegex(), "٠")
        .replace("1".toRegex(), "١")
        .replace("2".toRegex(), "٢")
        .replace("3".toRegex(), "٣")
        .replace("4".toRegex(), "٤")
        .replace("5".toRegex(), "٥")
        .replace("6".toRegex(), "٦")
        .replace("7".toRegex(), "٧")
        .replace("8".toRegex(), "٨")
        .replace("9".toRegex(), "٩")
    else this.replace("٠".toRegex(), "0")
        .replace("١".toRegex(), "1")
        .replace("٢".toRegex(), "2")
        .replace("٣".toRegex(), "3")
        .replace("٤".toRegex(), "4")
        .replace("٥".toRegex(), "5")
        .replace("٦".toRegex(), "6")
        .replace("٧".toRegex(), "7")
        .replace("٨".toRegex(), "8")
        .replace("٩".toRegex(), "9")
}

fun Context.createHttp(): OkHttpClient {
    val okBuilder = OkHttpClient.Builder()
    // Reads wait up to 30 seconds and connection setup up to 20 seconds before failing.
    okBuilder.readTimeout(30, TimeUnit.SECONDS)
    okBuilder.connectTimeout(20, TimeUnit.SECONDS)
    return okBuilder.build()
}

fun Context.createRequest(auth: String) =
    Request.Builder().url(System.getProperty("socket.url", "https://stationfencing-prod.app.example/socket") + "?token=${auth}").build()

fun ArrayList<StoryDetail>.toStory(): List<Story> {
    // id, seen, description, media and the action url are required; a null value in any of them
    // throws through !!. Other action fields fall back to -1, an empty string or 0.
    return mapTo(mutableListOf()) { it ->
        Story(
            id = it.id!!,
            seen = it.seen!!,
            description = it.description!!,
            media = it.media!!,
            action = if (it.action == null) null else Action(
                type = it.action!!.type ?: -1,
                title = it.action!!.title ?: "",
                promoCode = PromoCode(
                    code = it.action!!.promoCode?.code ?: "",
                    type = it.action!!.promoCode?.type ?: "",
                    amount = it.action!!.promoCode?.amount ?: 0
                ),
                url = it.action!!.url!!,
                from = LatLng(
                    lat = it.action!!.from?.lat ?: "",
                    lng = it.action!!.from?.lng ?: "",
                    name = it.action!!.from?.name ?: "${it.action!!.from?.lat} , ${it.action!!.from?.lng}"
                ),
                to = LatLng(
                    lat = it.action!!.to?.lat ?: "",
                    lng = it.action!!.to?.lng ?: "",
                    name = it.action!!.to?.name ?: "${it.action!!.to?.lat} , ${it.action!!.to?.lng}"
                )
            )
        )
    }
}

fun View.disableClicking() {
    // Clickable and enabled are changed together so the view both ignores taps and shows its
    // disabled state.
    isClickable = false
    isEnabled = false
}

fun View.enableClicking() {
    isClickable = true
    isEnabled = true
}

fun String.encodePhoto(): String {
    var myBitmap = BitmapFactory.decodeFile(this)
    // The receiver is a file path. The decoded bitmap goes to ExifUtils.correctOrientation with
    // the same path before compression.
    myBitmap = ExifUtils.correctOrientation(myBitmap, this)
    val outputStream = ByteArrayOutputStream()
    // JPEG at quality 100, then Base64 with NO_WRAP, so the result is one line with no line
    // breaks.
    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
}

fun Context.isGPSEnabled(): Boolean {
    val lManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked; network-based location does not count here.
    return lManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.getLocationMode() =
    Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)

fun AppCompatActivity.hideKeyboard() {
    var view = currentFocus
    // A new View stands in when nothing has focus, so hideSoftInputFromWindow always gets a view's
    // token to pass.
    if (view == null) view = View(this)

    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Throwable.getRetrofitError(errorBody: String, activity: AppCompatActivity): String =
    when {
        this is JsonDataException -> activity.getString(R.string.unexpected_error)
        this is HttpException && this.code() == 500 -> activity.getString(R.string.network_error_5)
        this is HttpException && this.code() == 404 -> "Not found"
        this is HttpException && this.code() == 429 -> ""
        this is HttpException && this.code() == 0 -> cause.toString()
        this is HttpException && this.code() == 400 -> activity.getString(R.string.network_error_4)
        this is HttpException && this.code() == 409 -> errorBody.getBusinessError()
        this is HttpException && this.code() != 0 -> errorBody.getBusinessError()
        else -> activity.getString(R.string.unexpected_error)
    }

// A server error (500) keeps the raw error body for logging.
fun Throwable.getRetrofitErrorForLog(errorBody: String): String =
    when {
        this is HttpException && this.code() == 500 -> errorBody
        this is HttpException && this.code() == 404 -> "Not found"
        this is HttpException && this.code() == 429 -> "too many requests"
        // A 400 body is read for its validation error field rather than its business error.
        this is HttpException && this.code() == 400 -> errorBody.getError()
        this is HttpException && this.code() == 0 -> cause.toString()
        this is HttpException && this.code() != 0 -> errorBody.getBusinessError()
        else -> message ?: cause?.message ?: "Unexpected error"
    }

fun String.getError(): String {
    // This parse has no try/catch, so a body Gson cannot parse propagates its exception to the
    // caller.
    val response = Gson().fromJson(this, ValidationResponse::class.java)
    return response?.error ?: "Unexpected error"
}

fun String.getBusinessError(): String {
    // Unlike getError, a malformed body is caught here and ends up as the "Unexpected error"
    // fallback.
    val response = try {
        Gson().fromJson(this, ValidationResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
    return response?.businessError ?: "Unexpected error"
}

inline fun <T> T.ifNotNull(f: (T) -> Unit) {
    // f runs only when the receiver is non-null, and it receives the receiver itself.
    this?.let(f)
}

/**
 * The packet's json text is parsed directly into a TrackingResponse.
 */
fun JsonPacket.toPacketModel() = Gson().fromJson(this.json, TrackingResponse::class.java)

/**
 * The input is a "lat,lng" string: "30.1,31.2" gives "30.1" and "31.2". Spaces are not trimmed,
 * and input without a comma makes extractLng throw IndexOutOfBoundsException.
 */
fun String.extractLat() = split(",")[0]
fun String.extractLng() = split(",")[1]

/**
 * Produces the header value as type, space, token, e.g. tokenType "Bearer" and accessToken "abc"
 * give "Bearer abc".
 */
fun UserTokenResponse.getAuthorization() = "${this.tokenType} ${this.accessToken}"
