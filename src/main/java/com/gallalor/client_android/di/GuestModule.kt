/*
 * Adds four classes to the Koin module passed in, as factory definitions, so each injection builds
 * a new instance.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.guest_screen.guest_add_station_screen.GuestRouteRepository
import com.gallalor.client_android.ui.guest_screen.guest_instruction_screen.GuestInstructionScreen
import com.gallalor.client_android.ui.guest_screen.guest_login_screen.GuestLoginScreen
import com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen.GuestTripDirectionScreen
import org.koin.core.module.Module

object GuestModule {
    fun registerScreens(module: Module){
        // Each get() fetches the single constructor argument from Koin when the object is built,
        // not when it is registered.
        module.factory {GuestLoginScreen(get())}
        module.factory {GuestRouteRepository(get())}
        module.factory {GuestTripDirectionScreen(get())}
        module.factory {GuestInstructionScreen(get())}

    }
}
