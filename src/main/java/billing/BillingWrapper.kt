package billing

import android.content.Intent
import app.api.SubscriptionApi
import app.billing.AgreementStatus
import app.billing.BaseResult
import app.billing.DataStatus
import app.billing.LoginInfo
import app.billing.SkuRequest
import app.billing.isSignOnly
import app.config.Vip
import app.datastore.Logger2
import app.error.WeChatLoginException
import app.http.HttpResponse
import app.json.JsonUtils
import app.model.Holder
import com.ju.wuba.video.browser.billing.data.CdKeyRequest
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

object BillingWrapper {
    class BindWechatFlow(private val loginInfo: LoginInfo?) : suspend (FlowCollector<LoginInfo>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<LoginInfo>) {
            LoginHelper.wxLoginState.onNext(
                DataStatus(
                    inProgress = true
                )
            )
            // A null login result throws before the user info or subscription status is touched,
            // so the in-progress state set above is only cleared by the error path; the flow emits
            // nothing.
            val result = loginInfo ?: throw WeChatLoginException("WeChat login result is null")
            Vip.updateUserInfo(result)
            // The subscription status is refreshed after the user info update and before the
            // finished state is published, so observers of the final state see both.
            refreshSubUserStatus()
            // The finished state carries the login result, and the collector receives it only
            // after this state is published.
            LoginHelper.wxLoginState.onNext(
                DataStatus(
                    inProgress = false,
                    data = result
                )
            )
            collector.emit(result)
        }
    }

    class BindWechatErrorHandler : suspend (FlowCollector<LoginInfo>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<LoginInfo>, error: Throwable) {
            // Any failure of the bind flow, including the null login result, is routed here;
            // nothing is emitted to the collector.
            bindWechatFailed(error)
        }
    }

    class SearchAgreementStatusErrorHandler : suspend (FlowCollector<Holder<AgreementStatus>>, Throwable) -> Unit {
        // Errors of the agreement status search are ignored.
        override suspend fun invoke(collector: FlowCollector<Holder<AgreementStatus>>, error: Throwable) {}
    }

    class CdKeyVerifyFlow(private val request: CdKeyRequest) : suspend (CoroutineScope) -> HttpResponse<BaseResult> {
        override suspend fun invoke(scope: CoroutineScope): HttpResponse<BaseResult> =
            doAfterAllCheckLoginStatus {
                subscriptionApi.cdKeyVerify(request)
            }
    }

    class ActivityResultCallback2(private val callback: (() -> Unit)?) : Function2<Int, Intent?, Unit> {
        override fun invoke(resultCode: Int, data: Intent?) {
            // Any result other than RESULT_OK, including cancellation, skips the callback, as does
            // a null callback.
            if (resultCode == android.app.Activity.RESULT_OK) {
                callback?.invoke()
            }
        }
    }

    class AliPayConfigByAgreementFlow(item: SkuItem) : suspend (CoroutineScope) -> Result<BaseResult> {
        private val item = item

        /**
         * Failures of the login check, the request or the log call are caught and returned as a
         * failed Result instead of thrown; they are also logged below.
         */
        override suspend fun invoke(scope: CoroutineScope): Result<BaseResult> = kotlin.runCatching {
            doAfterCheckLoginStatus {
                // Items that are sign only go to sign, all others to payAndSign; both send a
                // request built from the same skuId.
                if (!isSignOnly(item)) {
                    subscriptionApi.payAndSign(SkuRequest(item.skuId))
                } else {
                    subscriptionApi.sign(SkuRequest(item.skuId))
                }.also {
                    Logger2.debug(
                        "LOG_NET", "支付宝订阅 请求结果 = $it 请求参数 = ${
                            JsonUtils.getJsonString(
                                SkuRequest(
                                    item.skuId
                                )
                            )
                        }"
                    )
                }
            }
        }.onFailure { Logger2.error("LOG_NET", "支付宝订阅 请求错误 ${isSignOnly(item)}", it) }
    }

    object SubscriptionApiFactory : Function0<SubscriptionApi> {
        override fun invoke(): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)
    }
}
