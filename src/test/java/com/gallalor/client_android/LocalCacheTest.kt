/*
 * Checks that a saved destination written to the Room database, and a session written to the
 * stored preferences, both read back through AppRepository. Each test resolves the repository from
 * the global Koin context, and tearDown stops Koin after every test.
 */
package com.gallalor.client_android

import com.gallalor.client_android.model.SavedDestinationsItem
import com.gallalor.client_android.model.UserTokenResponse
import com.gallalor.client_android.repository.AppRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J29: what the app caches reads back through AppRepository, as the screens read it. */
@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    /**
     * A getter, so the repository is looked up in GlobalContext on each access instead of once
     * when the test instance is created.
     */
    private val repository: AppRepository get() = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedPlaceWrittenToTheDatabaseReadsBack() {
        // Room refuses the main thread; the screens write from the io scheduler too.
        Completable.fromAction {
            repository.cacheSavedDestination(SavedDestinationsItem(7, "30.1", "31.2", "Home street", "home"))
        }.subscribeOn(Schedulers.io()).blockingAwait()

        // single() also fails if any other destination is cached, so the written row must be the
        // only one.
        val saved = repository.getDestinations().blockingFirst().single()
        assertEquals(7, saved.id)
        assertEquals("Home street", saved.address)
        assertEquals("home", saved.type)
    }

    @Test
    fun sessionWrittenToThePreferencesReadsBack() {
        // Nothing is stored yet, so the session starts out invalid.
        assertFalse(repository.isSessionValid())
        repository.saveUserToken(UserTokenResponse("Bearer", "abc", "refresh"))
        repository.saveToken("guest")

        assertEquals("abc", repository.getStoredUserToken()?.accessToken)
        // The plain token saved just above reads back with the "Bearer " prefix in front of it.
        assertEquals("Bearer guest", repository.getStoredString())
        // After clearing, the user token reads back as null and flag S reads as true.
        repository.clearStoredSettings()
        assertEquals(null, repository.getStoredUserToken())
        assertTrue(repository.isStoredFlagS())
    }
}
