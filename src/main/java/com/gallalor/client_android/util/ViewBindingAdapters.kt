/*
 * Sets view state from plain values: text alignment, compound drawables, icons, text colors and
 * styles, recycler adapters, editability, visibility and Glide-loaded images. Each method takes
 * the target view first and the values after it, and @JvmStatic makes each one callable as a
 * static method from Java. Many look up drawables by resource name at runtime through
 * getResourceIdByName, and the payment-method and avatar adapters match fixed English and Arabic
 * labels. No adapter keeps state between calls; each writes only to the view it is given.
 */
package com.gallalor.client_android.util

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnRetryListener
import com.gallalor.client_android.ui.promocodescreen.PromoCodeAdapter
import com.hbb20.CountryCodePicker
import de.hdodenhof.circleimageview.CircleImageView
import androidx.appcompat.content.res.AppCompatResources

object ViewBindingAdapters {
    @JvmStatic
    fun setTextGravity(editText: TextView, isEnd: Boolean) {
        // 5 and 3 are the absolute right and left gravity values, so the text does not swap sides
        // in a right-to-left layout.
        editText.gravity = if (isEnd) {
            5
        } else {
            3
        }
    }

    @JvmStatic
    fun setDrawableStart(view: View, drawableName: String) {
        // The drawable is resolved by name at runtime. The last argument, 1 here and 2 and 3 in
        // the next two methods, is handed to CompoundDrawableHelper to pick the side.
        CompoundDrawableHelper.setCompoundDrawable(
            view,
            view.context.getResourceIdByName(drawableName),
            view.context,
            1
        )
    }

    @JvmStatic
    fun setDrawableEnd(view: View, drawableName: String) {
        CompoundDrawableHelper.setCompoundDrawable(
            view,
            view.context.getResourceIdByName(drawableName),
            view.context,
            2
        )
    }

    @JvmStatic
    fun setDrawableTop(view: View, drawableName: String) {
        CompoundDrawableHelper.setCompoundDrawable(
            view,
            view.context.getResourceIdByName(drawableName),
            view.context,
            3
        )
    }

    @JvmStatic
    fun setPaymentMethodIcon(view: View, paymentMethod: String) {
        val iconName: String
        // English and Arabic labels map to the same icon; any other label returns early and leaves
        // the current image in place.
        when (paymentMethod) {
            "Cash", "كاش" -> iconName = "ic_cash_circle"
            "Wallet", "محفظة باصيت" -> iconName = "ic_wallet_circle"
            "Credit Card", "كارت ائتمان" -> iconName = "ic_card_method"
            else -> return
        }
        // The view must be an ImageView, or the cast throws.
        val resId = view.context.getResourceIdByName(iconName)
        (view as ImageView).setImageResource(resId)
    }

    @JvmStatic
    fun setPaymentMethodDrawable(view: View, paymentMethod: String) {
        val drawableName: String
        when (paymentMethod) {
            "Cash", "كاش" -> drawableName = "cash"
            "Wallet", "محفظة باصيت" -> drawableName = "wallet"
            "Credit Card", "كارت ائتمان" -> drawableName = "credit_card"
            else -> return
        }
        // The drawable goes at the end side and the start, top and bottom drawables are cleared;
        // an unknown label leaves the view as it is.
        val drawableEnd = view.context.getResourceIdByName(drawableName)
        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEnd, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setOnEditorDoneListener(editText: EditText, listener: OnRetryListener) {
        // Only the Done action runs onRetry and is consumed by returning true; other actions
        // return false, so the default handling still runs.
        editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    listener.onRetry()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    @JvmStatic
    fun showViewIf(view: View, visible: Boolean) {
        // True shakes the view; false does nothing, so the view's visibility is never changed
        // here.
        if (visible) {
            view.shakeView()
        }
    }

    @JvmStatic
    fun setAmountColor(textView: TextView, amount: String) {
        // Blank text leaves the color unchanged, and any other text must parse as a number: "0"
        // and "-3" get the error color, "12.5" gets green.
        if (!amount.isBlank()) {
            if (amount.toDouble() <= 0) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.errorMessagesColor))
            } else
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.green))
        }
    }

    @JvmStatic
    fun setStrikethrough(textView: TextView, strikethrough: Boolean) {
        if (strikethrough) {
            // paintFlags is replaced, not combined, so other paint flags are cleared as well, and
            // false clears all of them.
            textView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = 0
        }
    }

    @JvmStatic
    fun setDrivingModeDrawable(view: TextView, drivingMode: String?) {
        // Only the exact string "driving" puts the car at the start. Any other value, including
        // empty or none, shows the walking icon.
        if (drivingMode.contentEquals("driving")) {
            // The car goes at the start with the other sides cleared, while the walking icon goes
            // through CompoundDrawableHelper with side value 1.
            val drawableName = view.context.getResourceIdByName("car")
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableName, 0, 0, 0)

        } else {
            val drawableName = view.context.getResourceIdByName("ic_walk")
            CompoundDrawableHelper.setCompoundDrawable(
                view,
                drawableName,
                view.context,
                1
            )
        }
    }

    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, adapterObservable: ObservableField<PromoCodeAdapter>) {
        // A new LinearLayoutManager is set on each call, and the adapter is the field's value at
        // that moment; a null value leaves the list without one.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapterObservable.get()
    }

    @JvmStatic
    fun bindRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    @JvmStatic
    fun setRecyclerAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Does the same as bindRecyclerAdapter.
        view.adapter = adapter
    }

    @JvmStatic
    fun loadAvatar(imageView: ImageView, imageUri: Any?, gender: String?) {
        // If the load fails, the fallback avatar depends on gender: "Male" or its Arabic label
        // gives the male default, and anything else, null included, gives the female one.
        with(GlideProvider.getGlideRequests(imageView.context)) {
            load(imageUri).copyBuilder()
                .error(
                    AppCompatResources.getDrawable(
                        imageView.context,
                        if (gender == "Male" || gender == "ذكر") {
                            R.drawable.default_avatar_m
                        } else {
                            R.drawable.default_avatar_f
                        }
                    )
                )
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadDriverAvatar(imageView: CircleImageView, imageUri: Any?) {
        with(GlideProvider.getGlideRequests(imageView.context)) {
            // A failed load shows the default driver avatar.
            load(imageUri).copyBuilder()
                .error(
                    AppCompatResources.getDrawable(
                        imageView.context,
                        R.drawable.default_avatar_driver
                    )
                )
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadCityImage(imageView: ImageView, imageUri: Any?) {
        with(GlideProvider.getGlideRequests(imageView.context)) {
            load(imageUri).copyBuilder()
                .error(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.cities
                    )
                )
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadSquareCityImage(imageView: ImageView, imageUri: Any?) {
        with(GlideProvider.getGlideRequests(imageView.context)) {
            // Same as loadCityImage, but with the square fallback drawable.
            load(imageUri).copyBuilder()
                .error(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.cities_square
                    )
                )
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadCircleImage(imageView: CircleImageView, imageUri: Any?) {
        with(GlideProvider.getGlideRequests(imageView.context)) {
            // Unlike the other loaders, this one sets no error drawable.
            load(imageUri).copyBuilder()
                .into(imageView)
        }
    }

    @JvmStatic
    fun setEditable(editText: EditText, editable: Boolean) {
        editText.isEnabled = editable
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) view.showView() else view.hideView()
    }

    /**
     * Dims the view while its content is loading.
     */
    @JvmStatic
    fun setLoading(view: View, loading: Boolean) {
        view.alpha = if (loading) 0.5f else 1f
    }

    @JvmStatic
    fun setTextKey(textView: TextView, key: String) {
        // The key is a string resource name looked up at runtime; a name with no matching resource
        // gives id 0, and getString then throws Resources.NotFoundException.
        textView.text = textView.context.run { getString(resources.getIdentifier(key, "string", packageName)) }
    }

    /**
     * The highlighted one of two prices (the one that applies) is shown bold.
     */
    @JvmStatic
    fun setHighlighted(textView: TextView, highlighted: Boolean) {
        // Passing null keeps the default font family and changes only the style.
        textView.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setNavigationIcon(toolbar: Toolbar, icon: Drawable) {
        toolbar.navigationIcon = icon
    }

    @JvmStatic
    fun setPickerLanguage(ccp: CountryCodePicker, arabic: Boolean) {
        if (arabic) {
            ccp.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else
            ccp.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
    }

    @JvmStatic
    fun setHomeIcon(imageView: ImageView, isHome: Boolean) {
        // True shows the plain home icon and false the orange variant; setWorkIcon follows the
        // same pattern.
        imageView.setImageDrawable(
            if (isHome) {
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_main_home)
            } else
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_main_home_orange)
        )
    }

    @JvmStatic
    fun setWorkIcon(imageView: ImageView, isWork: Boolean) {
        imageView.setImageDrawable(
            if (isWork) {
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_main_work)
            } else
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_main_work_orange)
        )
    }

    @JvmStatic
    fun setMinusIcon(imageView: ImageView, isWork: Int) {
        // The count must exceed 1 for the active minus icon: a count of 1 or less shows the
        // deactivated icon, and 2 shows the active one.
        imageView.setImageDrawable(
            if (isWork > 1) {
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_booking_minus)
            } else
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_booking_minus_deactivated)
        )
    }

    @JvmStatic
    fun setPlusIcon(imageView: ImageView, isWork: Int, maxCount: Int) {
        // The plus icon is deactivated only when the count equals maxCount exactly; with maxCount
        // 4, a count of 3 shows the active icon and 4 the deactivated one.
        imageView.setImageDrawable(
            if (isWork == maxCount) {
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_booking_plus_deactivated)
            } else
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_booking_plus)
        )
    }
}
