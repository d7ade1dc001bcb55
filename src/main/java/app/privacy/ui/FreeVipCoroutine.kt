/*
 * Fetches the SKU config and passes it to SkuFilter.filterPressSku; if the fetch fails, it uses
 * the locally stored config instead.
 */
package app.privacy.ui

import app.subscribe2.SkuFilter
import billing.BillingWrapper
import com.ju.wuba.video.browser.main.MainActivity

internal suspend fun FreeVipCoroutine(me: MainActivity) {
    val result = BillingWrapper.getSkuConfig()
    if (!result.isSuccess) {
        val localSku = BillingWrapper.getLocalSkuConfig(me)
        // An empty local list is not filtered.
        if (localSku.isNotEmpty()) {
            SkuFilter.filterPressSku(localSku)
        }
        return
    }
    result.toData()
        ?.let {
            SkuFilter.filterPressSku(it)
        }
}
