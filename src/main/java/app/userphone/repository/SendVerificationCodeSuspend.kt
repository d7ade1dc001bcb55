/*
 * Asks the server to send an SMS code to the phone. A refusal shows its message as a toast, thrown
 * errors are only printed, and null is always returned.
 */
package app.userphone.repository

import app.datastore.toast
import app.user.bean.SmsPhoneBean
import kotlinx.coroutines.CoroutineScope

class SendVerificationCodeSuspend(
    private val phone: String,
    private val repository: PhoneRepository
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val f = repository.phoneApi.sendSms(SmsPhoneBean(phone))
            if (!f.isSuccess()) {
                f.msg.toast(1)
                return null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}
