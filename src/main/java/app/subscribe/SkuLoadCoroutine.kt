/*
 * Loads the SKUs for the subscribe screen between showing and dismissing a loading indicator. It
 * prefers the remote config filtered to main SKUs, then the locally stored list, and shows a
 * network error toast when both give nothing.
 */
package app.subscribe

import app.datastore.toast
import app.subscribe2.SkuFilter
import billing.BillingWrapper
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity

suspend fun SubscribeNewActivity.loadSkuConfig() {
    showLoading()
    val skuConfig = BillingWrapper.getSkuConfig()
    if (skuConfig.isSuccess()) {
        val skuItems = skuConfig.toData()
        val filtered = skuItems?.let { SkuFilter.filterMainSKU(it) }
        // A successful response with null data still reaches initSku, with null.
        initSku(filtered)
    } else {
        // fall back to the locally stored SKU list when the remote config fails
        val localSkus = BillingWrapper.getLocalSkuConfig(this)
        if (localSkus.isNotEmpty()) {
            initSku(localSkus)
        } else {
            R.string.network_exception.toast()
        }
    }
    dismissLoading()
}
