package billing

import com.ju.wuba.video.browser.billing.data.RefundRequest
import com.ju.wuba.video.browser.billing.data.SkuItem
import kotlinx.coroutines.CoroutineScope
import app.datastore.Logger2
import app.billing.BaseResult
import app.billing.SkuRequest

class BillingWrapper {

  companion object {
    val instance = BillingWrapper()
  }


  /**
   * Each outer coroutine runs its inner fetch through doAfterCheckLoginStatus and turns any
   * Throwable into Result.failure after logging, so callers see failures as values, not
   * exceptions.
   */
  internal class RefreshUserInfoCoroutine : suspend (CoroutineScope) -> Result<BaseResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult> {
      // Catching Throwable also captures CancellationException, so a cancelled scope yields
      // Result.failure here rather than propagating cancellation.
      return try {
        Result.success(instance.doAfterCheckLoginStatus(RefreshUserInfoFetchCoroutine()))
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "获取用户信息 请求错误", t)
        Result.failure(t)
      }
    }

    internal class RefreshUserInfoFetchCoroutine : suspend () -> BaseResult {
      override suspend fun invoke(): BaseResult {
        return instance.subscriptionApi.getUserInfo().also {
          // The closing brace after $it is inside the string and is logged literally.
          Logger2.debug("LOG_NET", "获取用户信息 请求结果 = $it}")
        }
      }
    }
  }

  /**
   * Same request and log tag as RefreshUserInfoCoroutine; both call getUserInfo.
   */
  internal class RefreshAllUserInfoCoroutine : suspend (CoroutineScope) -> Result<BaseResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult> {
      return try {
        Result.success(instance.doAfterCheckLoginStatus(RefreshAllUserInfoFetchCoroutine()))
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "获取用户信息 请求错误", t)
        Result.failure(t)
      }
    }

    internal class RefreshAllUserInfoFetchCoroutine : suspend () -> BaseResult {
      override suspend fun invoke(): BaseResult {
        return instance.subscriptionApi.getUserInfo().also {
          Logger2.debug("LOG_NET", "获取用户信息 请求结果 = $it}")
        }
      }
    }
  }


  internal class PayByWechatCoroutine constructor(private val item: SkuItem) :
      suspend (CoroutineScope) -> Result<BaseResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult> {
      return try {
        Result.success(
          instance.doAfterCheckLoginStatus(
            PayByWechatRequestCoroutine(item)
          )
        )
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "微信下单 请求错误", t)
        Result.failure(t)
      }
    }

    internal class PayByWechatRequestCoroutine constructor(private val item: SkuItem) :
        suspend () -> BaseResult {
      override suspend fun invoke(): BaseResult {
        return instance.subscriptionApi.payByWechat(
          SkuRequest(skuId = item.skuId)
        ).also {
          Logger2.debug(
            "LOG_NET",
            "微信下单 请求结果 = $it 请求参数 = ${SkuRequest(skuId = item.skuId)}"
          )
        }
      }
    }
  }

  // 支付宝下单
  internal class PayByAliPayCoroutine constructor(private val item: SkuItem) :
      suspend (CoroutineScope) -> Result<BaseResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<BaseResult> {
      return try {
        Result.success(
          instance.doAfterCheckLoginStatus(AliPayOrderCall(item))
        )
      } catch (t: Throwable) {
        Logger2.error("LOG_NET", "支付宝下单 请求错误", t)
        Result.failure(t)
      }
    }
  }


  internal class RefundApplyCoroutine constructor(private val request: RefundRequest) :
      suspend (CoroutineScope) -> BaseResult {
    /**
     * Unlike the other wrappers, this one neither catches nor wraps failures: any exception from
     * the login check or refundApply propagates to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResult {
      return instance.doAfterCheckLoginStatus(RefundApplyRequestCoroutine(request))
    }

    internal class RefundApplyRequestCoroutine constructor(private val request: RefundRequest) :
        suspend () -> BaseResult {
      override suspend fun invoke(): BaseResult {
        return instance.subscriptionApi.refundApply(request)
      }
    }
  }
}
