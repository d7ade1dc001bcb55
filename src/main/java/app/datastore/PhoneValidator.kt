/*
 * Spaces at either end are trimmed before matching, but inner spaces or a country prefix fail the
 * match.
 */
package app.datastore

/**
 * Checks a mobile number as typed on the reminder screen: eleven digits of a mainland China mobile
 * number, starting with 1 and a second digit from 3 to 9.
 */
object PhoneValidator {

    private val MOBILE_PATTERN = Regex("^1[3-9]\\d{9}$")

    fun validateInput(phone: String): Boolean {
        return MOBILE_PATTERN.matches(phone.trim())
    }
}
