/*
 * Contract for the ad backend that AdRuntime stores and the top-level helpers call, covering
 * loading by slot and index, showing into a ViewGroup, and rendering or destroying raw ad objects.
 */
package app.ad2

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

interface AdRuntimeDelegate {
    fun load(slotId: Int, index: Int, requestId: String? = null, callback: AdLoadCallback? = null)

    fun destroy(slotId: Int)

    fun loadAndShow(
        activity: AppCompatActivity,
        slotId: Int,
        group: ViewGroup,
        aspect: Int,
        requestId: String? = null,
        onShow: AdShowCallback? = null,
        onClose: AdCloseCallback? = null,
        onError: ((Throwable) -> Unit)? = null
    )

    /**
     * showInfoAd calls this with requestId null and no onError, so no error callback is supplied
     * on that path.
     */
    fun showLoaded(
        activity: AppCompatActivity,
        slotId: Int,
        group: ViewGroup,
        requestId: String? = null,
        onShow: AdShowCallback? = null,
        onClose: AdCloseCallback? = null,
        onError: ((Throwable) -> Unit)? = null
    )

    fun renderRaw(
        activity: AppCompatActivity,
        group: ViewGroup,
        slotId: Int,
        raw: Any,
        requestId: String? = null,
        listener: AdEventListener? = null
    )

    fun destroyRaw(raw: Any)
}
