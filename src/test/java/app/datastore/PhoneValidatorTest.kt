package app.datastore

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneValidatorTest {

    @Test
    fun acceptsMainlandMobileNumbersOnly() {
        assertTrue(PhoneValidator.validateInput("13812345678"))
        assertTrue(PhoneValidator.validateInput("19912345678"))
        assertFalse(PhoneValidator.validateInput("12812345678"))
        assertFalse(PhoneValidator.validateInput("1381234567"))
        assertFalse(PhoneValidator.validateInput("null"))
        assertFalse(PhoneValidator.validateInput(""))
    }
}
