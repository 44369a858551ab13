/*
 * Checks that a packet the server pushes over the live socket reaches the app while MainActivity
 * is open for a logged-in user. A Timber tree captures every log message that starts with "Socket
 * " into a list. The test logs in through AppRepository and starts MainActivity. It waits for the
 * first captured packet, clears the list, has the server push a tracking packet, and then expects
 * exactly that one packet.
 */
package com.gallalor.client_android

import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/** J30: the home screen of a logged-in user holds the live socket; what the server sends on it reaches the app. */
@RunWith(RobolectricTestRunner::class)
class LiveSocketTest {

    private val server = AppScreens.startServer()
    /**
     * Copy-on-write, so the planted tree can append while the settle predicates and the assertion
     * read or clear the list.
     */
    private val packets = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        // Planted Timber trees are global to the JVM, so one left planted would keep capturing
        // messages in later tests.
        Timber.uprootAll()
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun aPacketTheServerSendsReachesTheHomeScreen() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("Socket ")) packets += message.removePrefix("Socket ")
            }
        })
        val repo = GlobalContext.get().get<AppRepository>()
        repo.saveUserToken(repo.loginWithToken(UserTokenBody("+201000000001", "secret123", "EG")).blockingFirst().userToken)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        // Whatever arrives on connecting is dropped next, so the assertion sees only what
        // pushTracking sends.
        AppScreens.settle(5000) { packets.isNotEmpty() }
        packets.clear()
        server.pushTracking()
        AppScreens.settle(5000) { packets.isNotEmpty() }
        // single() fails on zero packets and also on two or more packets after the clear.
        assertTrue(packets.single().startsWith("{\"type\":\"tracking\""))
        main.pause().stop().destroy()
    }
}
