/*
 * Fetches the SKU configuration through BillingWrapper.getSkuConfig and returns its ApiResponse
 * unchanged.
 */
package app.privacy.ui

import app.billing.ApiResponse
import billing.BillingWrapper
import com.ju.wuba.video.browser.billing.data.SkuItem

class SkuItemLoader {
    suspend fun load(): ApiResponse<List<SkuItem>> = BillingWrapper.getSkuConfig()
}
