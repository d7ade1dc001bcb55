/*
 * One recommended site: drawable icon, name, URL and a function type defaulting to 21, serialized
 * under the Gson key "type".
 */
package app.browser

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class RecommendBrowser(
    @SerializedName("recommendRes") @DrawableRes val recommendRes: Int,
    @SerializedName("name") val name: String,
    @SerializedName("webUrl") val webUrl: String,
    @SerializedName("type") val funcType: Int = 21
)
