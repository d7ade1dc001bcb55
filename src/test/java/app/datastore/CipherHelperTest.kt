/*
 * Round-trips a short PIN through CipherHelper; the encrypted form must differ from the input, and
 * decrypt must restore it exactly.
 */
package app.datastore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored password is not the plain text, and decrypting it gives the password back. */
@RunWith(RobolectricTestRunner::class)
class CipherHelperTest {

    @Test
    fun decryptGivesBackWhatEncryptWasGiven() {
        val stored = CipherHelper.encrypt("2580")

        assertNotEquals("2580", stored)
        assertEquals("2580", CipherHelper.decrypt(stored))
    }
}
