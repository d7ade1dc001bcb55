package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.PrivacyPicFragment

class SubscriptionSkuLoadJob(
    private val fragment: PrivacyPicFragment
) {
    suspend fun load() {
        // Any exception from loading is logged and then treated the same as finding no SKU.
        val skuItem = runCatching { fragment.loadForeverSkuItem() }
            .onFailure { Logger2.error("LOG_PAY", "load privacy picture subscription sku failed", it) }
            .getOrNull()

        // hasLoadedOnce is reset on every path, including the null case below.
        fragment.hasLoadedOnce = false
        fragment.currentSku = skuItem

        // With no SKU, the plain label is shown, and the view model keeps whatever SKU it already
        // held.
        if (skuItem == null) {
            fragment.binding?.tvSubscriptionStart?.setText(R.string.privacy_picture_subscription_start)
            return
        }

        Logger2.debug("LOG_PAY", "pressSku $skuItem")
        fragment.subModel.skuItem.value = skuItem
        // The label is filled with the amount from getAmount2Significant and the SKU name.
        fragment.binding?.tvSubscriptionStart?.text = fragment.getString(
            R.string.privacy_picture_subscription_start_with_price,
            skuItem.getAmount2Significant(),
            skuItem.getSkuName()
        )
    }
}
