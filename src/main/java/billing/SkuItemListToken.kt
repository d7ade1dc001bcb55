/*
 * Gson type token that captures List<SkuItem> for generic deserialization.
 */
package billing

import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.billing.data.SkuItem

class SkuItemListToken: TypeToken<List<SkuItem>>()
