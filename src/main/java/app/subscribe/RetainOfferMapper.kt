/*
 * Builds the retain-offer UI model from a SKU, passing null first, the title twice and true last.
 */
package app.subscribe

import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel

fun SkuItem.toRetainOfferUiModel(): RetainOfferUiModel {
    return RetainOfferUiModel(
        null,
        getAmount2Significant(),
        getSkuTitle(),
        getSkuTitle(),
        getSubTip(),
        true
    )
}
