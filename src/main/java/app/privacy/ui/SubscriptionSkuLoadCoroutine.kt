/*
 * Loads the forever SKU for the privacy video screen and stores it on the fragment and the
 * subscription model. It then writes either the price text or an error message into the
 * subscription-start text.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import kotlinx.coroutines.CoroutineScope

fun SubscriptionSkuLoadCoroutine(
    fragment: PrivacyVideoFragment
): suspend CoroutineScope.() -> Unit = {
    val result = runCatching {
        // runCatching turns any thrown exception, including cancellation, into a null item, so the
        // error text is shown instead of the exception propagating.
        fragment.loadForeverSkuItem()
    }
    result.exceptionOrNull()?.let {
        Logger2.error("LOG_PAY", "load privacy video subscription sku failed", it)
    }

    val item = result.getOrNull()
    fragment.isVipUser = false
    fragment.foreverSkuItem = item
    if (item == null) {
        // binding is nullable; if it is null the text update is skipped, but the fragment fields
        // above are still set.
        fragment.binding?.tvSubscriptionStart?.setText(R.string.toast_fetch_sku_error)
    } else {
        Logger2.debug("LOG_PAY", "pressSku $item")
        fragment.subModel.skuItem.value = item
        fragment.binding?.tvSubscriptionStart?.text =
            fragment.getString(R.string.privacy_subscription_start_price, item.getAmount2Significant(), item.getSkuName())
    }
}
