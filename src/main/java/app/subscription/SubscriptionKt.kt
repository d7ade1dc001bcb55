/*
 * Extension helpers that classify order states and turn subscription DTOs into UI, retain-offer
 * and login models. Product lists pass through toClientVisibleSubscriptionProducts (filter and
 * sort), then toSubscriptionUiModels, and findPermanentRetainOffer picks from that same ordered
 * result. Status checks ignore case, so "PAID" and "paid" both count as paid.
 */
package app.subscription

import app.billing.LoginInfo
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel

internal fun SubscriptionOrderStatusDto.isPending(): Boolean {
    return status.equals("pending", ignoreCase = true)
}

internal fun SubscriptionOrderStatusDto.isPaid(): Boolean {
    return status.equals("paid", ignoreCase = true)
}

/**
 * A status other than these words, pending or paid makes all three checks false.
 */
internal fun SubscriptionOrderStatusDto.isClosedOrCancelled(): Boolean {
    return status.equals("cancelled", ignoreCase = true) ||
        status.equals("closed", ignoreCase = true)
}

/**
 * The offer is the first permanent product after sorting by sort and then id, or null when no
 * visible product is permanent.
 */
internal fun List<SubscriptionProductDto>.findPermanentRetainOffer(hideSubscription: Boolean = false): RetainOfferUiModel? {
    return toSubscriptionUiModels(hideSubscription)
        .firstOrNull { it.isPermanent }
        ?.toRetainOfferUiModel()
}

internal fun List<SubscriptionOrderStatusDto>.findOrderStatus(orderNo: String): SubscriptionOrderStatusDto? {
    return firstOrNull { it.orderNo == orderNo }
}

internal fun SubscriptionPageState.selectedProduct(): SubscriptionProductUiModel? {
    return products.firstOrNull { it.productId == selectedProductId }
}

/**
 * Only a non-blank JSON string counts as the order info; a JSON object, number or blank string
 * gives null.
 */
internal fun SubscriptionOrderResponse.extractAlipayOrderInfo(): String? {
    val payParams = this.payParams ?: return null
    if (payParams.isJsonPrimitive && payParams.asJsonPrimitive.isString) {
        return payParams.asString.takeIf { it.isNotBlank() }
    }
    return null
}

internal fun List<SubscriptionProductDto>.toClientVisibleSubscriptionProducts(hideSubscription: Boolean = false): List<SubscriptionProductDto> {
    // Ties on sort are broken by id. For example, products (sort 1, id c), (sort 2, id b) and
    // (sort 1, id a) come out as a, c, b.
    return filter { isClientVisibleSubscriptionProduct(it.id, it.isShow, hideSubscription) }
        .sortedWith(compareBy<SubscriptionProductDto> { it.sort }.thenBy { it.id })
}

internal fun SubscriptionUserDto.toLoginInfo(currentToken: String): LoginInfo {
    // Without a WeChat openid the user id serves as the account id
    val accountId = wxOpenid?.takeIf { it.isNotBlank() } ?: id.toString()
    // The same account id fills both the fourth and seventh positional arguments, and the login
    // type is always WECHAT.
    return LoginInfo(
        isVip,
        nickname,
        "WECHAT",
        accountId,
        avatarUrl,
        currentToken,
        accountId,
        vipExpireTime = vipExpireTime
    )
}

internal fun SubscriptionProductUiModel.toRetainOfferUiModel(): RetainOfferUiModel {
    return RetainOfferUiModel(productId, priceText, name, durationText, benefitText, isPermanent)
}

internal fun List<SubscriptionProductDto>.toSubscriptionUiModels(hideSubscription: Boolean = false): List<SubscriptionProductUiModel> {
    return toClientVisibleSubscriptionProducts(hideSubscription).map { product ->
        // A product without a day count grants permanent membership
        val permanent = product.vipDays == 0
        SubscriptionProductUiModel(
            product.id,
            product.name,
            product.price,
            if (permanent) "\u6c38\u4e45\u4f1a\u5458" else "${product.vipDays}\u5929\u4f1a\u5458",
            if (permanent) "\u6c38\u4e45\u89e3\u9501\u5168\u90e8\u4f1a\u5458\u529f\u80fd" else "\u89e3\u9501\u5168\u90e8\u4f1a\u5458\u529f\u80fd",
            permanent,
            product.sort
        )
    }
}
