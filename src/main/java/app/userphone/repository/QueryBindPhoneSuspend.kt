/*
 * Emits the account's bound phone into a flow collector. A number already stored locally is
 * emitted straight away; only when none is stored does it ask the server, decode the reply into a
 * PhoneBean, save its phone locally and emit it. Server failures, an empty reply and any throw are
 * emitted as a Failure rather than rethrown.
 */
package app.userphone.repository

import app.datastore.Logger2
import app.datastore.dataStore
import app.datastore.save
import app.error.ServerException as ApiError
import app.model.ApiResult
import app.model.Failure
import app.model.Holder
import app.user.bean.PhoneBean
import app.userphone.repository.PhoneRepository.QueryPhoneNumberFlow
import app.datastore.decode
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class QueryBindPhoneSuspend(
    private val collector: FlowCollector<Holder<PhoneBean>>,
    private val repository: PhoneRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A missing context, data store or stored number all fall back to an empty string,
            // which sends control on to the server query.
            val bindPhoneNum: String = PrivacyPlayerApplication.context
                ?.dataStore
                ?.data
                ?.let { QueryPhoneNumberFlow(it).firstOrNull() }
                ?: ""
            if (bindPhoneNum.isNotEmpty()) {
                // 已经绑定手机号
                collector.emit(ApiResult.new(PhoneBean(bindPhoneNum)))
                Logger2.debug("LOG_PHONE", msg = "该账号已有绑定手机")
                return
            }
            // 未绑定则进行查询
            val f = repository.phoneApi.queryPhone()
            if (!f.isSuccess()) {
                collector.emit(Failure(ApiError(f.msg)))
                return
            }
            if (f.data == null) {
                collector.emit(Failure(ApiError("未查询到绑定手机")))
                return
            }
            // Decode errors are only printed, so the bean becomes null and is still emitted
            // through ApiResult.new.
            val result = runCatching<PhoneBean?> {
                f.data?.decode<PhoneBean>()
            }
            result.exceptionOrNull()?.printStackTrace()
            val phoneBean = result.getOrNull()
            Logger2.debug("LOG_PHONE", msg = "查询到绑定手机为 $phoneBean")
            // 查询到手机号后保存到本地
            phoneBean?.phone?.let { save(app.datastore.bindPhoneNum, it.toString()) }
            collector.emit(ApiResult.new(phoneBean))
        } catch (e: Throwable) {
            e.printStackTrace()
            collector.emit(Failure(e))
        }
    }
}
