/*
 * Looks up an agreement's status as a flow of Holder results, fetching on the IO dispatcher. A
 * null or blank number emits a Failure, and a response without data emits a Failure then throws a
 * ServerException with the same message.
 */
package billing

import app.billing.AgreementNoDto
import app.billing.AgreementStatus
import app.error.ServerException
import app.model.ApiResult
import app.model.ErrorInfo
import app.model.Failure
import app.model.Holder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun searchAgreementStatus(agreementNo:String?)
= flow<Holder<AgreementStatus>> {

    if(agreementNo.isNullOrBlank()){
        emit(Failure(ErrorInfo("agreementNo is null")))
    }
    if(agreementNo == null) return@flow
    val subscriptionApi =AgreementNoDto(agreementNo)
    val response =  withContext(Dispatchers.IO) {
        BillingWrapper.subscriptionApi.searchAgreementStatus(subscriptionApi)
    }

    if(response.data!=null){
        // the response data is not converted; the result stays null and nothing is emitted
        val data = if(response.data!=null){
            runCatching<AgreementStatus?> { null }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        } else null
        if(data!=null){
            emit(ApiResult.new(data,response.msg,response.code))
        }
    } else {
        // The failure is emitted before the throw, so a collector receives it before the flow
        // completes exceptionally.
        emit(Failure(ServerException(response.msg)))
        throw ServerException(response.msg)
    }
}
