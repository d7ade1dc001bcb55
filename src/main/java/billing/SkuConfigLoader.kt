/*
 * Fetches the SKU configuration after a login check and logs the response. Any exception is
 * captured into the returned Result instead of thrown, and is logged as an error.
 */
package billing

import app.billing.BaseResult

import app.datastore.Logger2

/**
 * 加载 skuid 配置信息
 */
class SkuConfigLoader {

    suspend operator fun invoke(): Result<BaseResult?> {
        return runCatching {
            BillingWrapper.doAfterCheckLoginStatus {
                BillingWrapper.subscriptionApi.getSkuConfig().also { result ->
                    Logger2.debug(
                        "LOG_NET", "获取SKU 请求结果 = $result"
                    )
                }
            }
        }.apply {
            exceptionOrNull()?.let {
                Logger2.error("LOG_NET", "获取SKU 请求错误", it)
            }
        }
    }

}
