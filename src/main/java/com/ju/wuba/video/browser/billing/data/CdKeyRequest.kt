/*
 * Request body carrying one CD key, which Gson serializes under the key cdkey.
 */
package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CdKeyRequest(
    @SerializedName("cdkey") val cdKey: String
)
