/*
 * Wraps one drawable resource id, which Gson reads from the res key.
 */
package app.settings

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class HotPreviewBean(
    @SerializedName("res")
    @DrawableRes
    val res: Int
)
