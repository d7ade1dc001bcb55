/*
 * Returns the campaign stored for the first matching key in KeywordConfig.keyCompaigns, or an
 * empty string when none matches or its value is null.
 */
package app.config3

import app.config.KeywordConfig

fun getKeyWordCampaign(): String {
    val firstOrNull = KeywordConfig.keyCompaigns.keys.firstOrNull {
        "".contains(it)
    }
    return if(firstOrNull != null) {
        KeywordConfig.keyCompaigns[firstOrNull] ?: ""
    } else {
        ""
    }
}
