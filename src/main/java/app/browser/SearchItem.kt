/*
 * A search entry name with a mutable browser type that defaults to 1.
 */
package app.browser

import com.google.gson.annotations.SerializedName

data class SearchItem(
    @SerializedName("name") val name: String,
    @SerializedName("browserType") var browserType: Int = 1
)
