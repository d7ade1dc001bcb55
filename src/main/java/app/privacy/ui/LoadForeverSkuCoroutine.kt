/*
 * Returns the SKU config response unchanged, so the caller handles success and failure.
 */
package app.privacy.ui

import app.billing.ApiResponse
import billing.BillingWrapper
import com.ju.wuba.video.browser.billing.data.SkuItem

internal suspend fun LoadForeverSkuCoroutine(): ApiResponse<List<SkuItem>> {
    return BillingWrapper.getSkuConfig()
}
