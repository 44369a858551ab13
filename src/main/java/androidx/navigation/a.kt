@file:JvmName("a")

package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

/**
 * Looks up the NavController that owns the view with this id inside this activity.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController = Navigation.findNavController(this, viewId)
