/*
 * Submits a refund request as a flow of Holder results, emitting an ApiResult on success or a
 * FailureState otherwise. Blank input and a set refund flag stop it before any request; the call
 * runs on the IO dispatcher and anything thrown becomes a failure.
 */
package billing

import app.config.AppConfig
import app.datastore.Logger2
import app.error.EncryptionException
import app.error.FileException
import app.model.ApiResult
import app.model.FailureState
import app.model.Holder
import com.ju.wuba.video.browser.billing.data.RefundRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun refundApply(refundNo:String?) = flow<Holder<String?>> {
    if(refundNo == null || refundNo.isBlank()){
        emit(FailureState(FileException("refund is failed"), null, null))
        return@flow
    }
    // Once AppConfig.refundSuc is true, no further refund request is sent and an
    // EncryptionException failure is emitted instead.
    if(AppConfig.refundSuc){
        emit(FailureState(EncryptionException("already refund"), null, null))
        return@flow
    }
    val subscriptionApi = RefundRequest(refundNo)
    try{
        val resp = withContext(Dispatchers.IO) {
            BillingWrapper.RefundApplyCoroutine(subscriptionApi).invoke(this)
        }
        Logger2.info("LOG_CD_KEY", "refundApply $resp")
        // A null response has a null code and lands in else; msg and code are stringified, so null
        // values arrive as the text "null".
        when(resp?.code){
            "0"-> {  // 退款成功
                emit(
                    ApiResult.new(
                        null,
                        resp?.msg,
                        resp?.code
                    )
                )
            }
            "1101"->{
                emit(FailureState(FileException("refund failed"),resp?.msg.toString(),resp?.code.toString()))
            }else->{
                emit(FailureState(FileException("refund failed"),resp?.msg.toString(),resp?.code.toString()))
            }
        }
    }catch(e:Throwable){
        emit(FailureState(FileException("refund failed"), null, null))
    }
}
