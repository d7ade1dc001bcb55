/*
 * Writes a string key through the save() extension, then reads it back two ways: from the Flow of
 * getDataStore, and through getDataStoreValue with a default that must not be used.
 */
package app.datastore

import android.app.Application
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A value written with save() is what a later read of the "settings" store gives back. */
@RunWith(RobolectricTestRunner::class)
class SettingsDataStoreTest {

    @Test
    fun savedValueIsReadBackThroughGetDataStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val key = stringPreferencesKey("settings_store_test")

        context.save(key, "saved")

        // first() takes the store's current snapshot, so the write must already be committed when
        // save returns.
        assertEquals("saved", getDataStore(context).data.first()[key])
        assertEquals("saved", context.getDataStoreValue(key, "default"))
    }
}
