@file:JvmName("a")

package androidx.navigation.x

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Extension form, so callers can write bottomNav.setupWithNavController(controller) on the view
 * itself.
 */
fun BottomNavigationView.setupWithNavController(navController:NavController){
    NavigationUI.setupWithNavController(this ,navController)
}
