/*
 * Runs one payment attempt for a SKU. Under the view model's payLock it marks paying, refreshes
 * user info and stops if the user is already VIP; otherwise it picks a flow from the SKU's renewal
 * flag and payType. Renewal SKUs proceed only for Alipay, through an agreement order that either
 * only signs or signs and pays; other SKUs create an Alipay or WeChat order. Order creation and
 * the hand-off to the payment app run in coroutines launched on viewModelScope, which report
 * failures through payResult. The lock and the paying flag are released in finally after a fixed 5
 * s delay.
 */
package app.subscribe2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.billing.DataStatus
import app.billing.isSignOnly
import app.datastore.Logger2
import app.model.ErrorInfo
import billing.BillingWrapper
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * payType picks the channel: 1 means Alipay and 0 means WeChat. Any other value launches no
 * payment in either branch.
 */
class PayActionCoroutine(
    private val payType: Int,
    private val activity: FragmentActivity,
    private val skuItem: SkuItem,
    private val viewmodel: SubscribeViewModel,
) {

    suspend operator fun invoke() {
        // tryLock fails while another invocation still holds the lock, including during its 5 s
        // delay in finally. This path returns before the try, so it never unlocks a lock it does
        // not own, and it leaves paying untouched.
        if (!viewmodel.payLock.tryLock()) {
            Logger2.debug(TAG, "支付请求正在进行中，请勿重复点击")
            viewmodel.processing.emit(true)
            return
        }
        // Records whether paying was set to true, so finally clears it only when this call raised
        // it. If the first emit throws, the flag stays false and paying is not emitted again.
        var isLoadingSet = false
        try {
            viewmodel.paying.emit(true)
            isLoadingSet = true
            val info = BillingWrapper.instance.refreshUserInfo()
            // Returning here still runs finally, so even the VIP early exit keeps the lock for 5
            // s.
            if (info.data?.isVip == true) {//如果已经是vip了，不调用支付接口了
                Logger2.debug(TAG, "已经是vip了，请勿重复支付")
                viewmodel.userInfo.emit(info.data)
                return
            }

            Logger2.debug(TAG, "开始支付 $skuItem")

            //1.自动续费 支付宝签约 和正常支付走不同的流程
            if (skuItem.isRenewal()) {
                //自动续费
                if (payType == PAY_TYPE_ALI) {
                    // The launched coroutine is not awaited. invoke moves on to finally while the
                    // order is still being created.
                    viewmodel.viewModelScope.launch {
                        val result = BillingWrapper.instance.aliPayConfigByAgreement(skuItem)
                        if (!result.isSuccess) {//创建订单失败
                            viewmodel.payResult.emit(
                                DataStatus(
                                    false,
                                    null,
                                    ErrorInfo("网络请求异常")
                                )
                            )
                            return@launch
                        }
                        // A missing body becomes an empty string and is still passed on to the
                        // agreement or payment call.
                        val body = result.data?.body ?: ""
                        LoginHelper.instance.moveToThirdApp()

                        // Sign-only SKUs stop after payByAliAgree and never reach payByAli, so no
                        // 下单失败 result is emitted for them here.
                        if (skuItem.isSignOnly()) {
                            viewmodel.payByAliAgree(activity, body)
                            return@launch
                        }
                        val resultOfAli = viewmodel.payByAli(body, activity)
                        if (!resultOfAli) {
                            viewmodel.payResult.emit(
                                DataStatus(
                                    false,
                                    null,
                                    ErrorInfo("下单失败")
                                )
                            )
                        }
                    }
                }
            } else {
                //正常支付的情况
                viewmodel.viewModelScope.launch {
                    if (payType == PAY_TYPE_ALI) {
                        //2.支付宝支付
                        val result = BillingWrapper.instance.payByAliPay(skuItem)
                        if (!result.isSuccess) {//创建订单失败
                            viewmodel.payResult.emit(
                                DataStatus(
                                    false,
                                    null,
                                    ErrorInfo("网络请求异常")
                                )
                            )
                            return@launch
                        }

                        val body = result.data?.body ?: ""
                        LoginHelper.instance.moveToThirdApp()

                        val resultOfAli = viewmodel.payByAli(body, activity)
                        if (!resultOfAli) {
                            viewmodel.payResult.emit(
                                DataStatus(
                                    false,
                                    null,
                                    ErrorInfo("下单失败")
                                )
                            )
                        }
                    } else if (payType == PAY_TYPE_WECHAT) {
                        //3.微信支付
                        val result = BillingWrapper.instance.payByWechat(skuItem)
                        if (!result.isSuccess || result.data == null) {//创建订单失败
                            viewmodel.payResult.emit(
                                DataStatus(
                                    false,
                                    null,
                                    ErrorInfo("网络请求异常")
                                )
                            )
                            return@launch
                        }
                        LoginHelper.instance.moveToThirdApp()

                        viewmodel.payByWeChat(result.data!!)
                    }
                }
            }

        } catch (e: Exception) {
            // Only exceptions thrown directly in invoke reach this catch, such as one from
            // refreshUserInfo. Failures inside the launched blocks are not caught by this try.
            Logger2.error(TAG, "支付过程异常", e)
            e.printStackTrace()
        } finally {
            // The delay runs before unlock, so taps within 5 s of this call's body ending take the
            // tryLock branch. It does not wait for the launched payment to finish.
            delay(5000)
            viewmodel.payLock.unlock()
            if (isLoadingSet) {
                viewmodel.paying.emit(false)
            }
        }
    }

    private companion object {
        const val TAG = "LOG_PAY"
        const val PAY_TYPE_ALI = 1
        const val PAY_TYPE_WECHAT = 0
    }
}
