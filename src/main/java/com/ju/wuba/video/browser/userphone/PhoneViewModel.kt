/*
 * Wraps phone-number lookups, verification-code requests and phone binding for the UI, and passes
 * each to a PhoneRepository built on this class's own coroutine scope. Lookup and binding results
 * come back through two shared flows that the repository is handed to emit into, while code
 * sending returns nothing to observers. Binding runs only after a real login; otherwise login
 * starts and the call ends without binding.
 */
package com.ju.wuba.video.browser.userphone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.user.bean.PhoneBean
import app.user.bean.PhoneCodeBean
import app.user.bean.PhoneMessageResult
import billing.BillingWrapper
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.datastore.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.billing.LoginManager
import app.model.Holder
import app.userphone.repository.PhoneRepository

class PhoneViewModel(application: Application) : AndroidViewModel(application) {

    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    private val phoneRep: PhoneRepository by lazy {
        PhoneRepository(scope)
    }

    /**
     * No replay is set, so a collector that subscribes after a result is emitted does not receive
     * it.
     */
    private val queryPhoneFlowMutable = MutableSharedFlow<Holder<PhoneBean>>()
    val queryPhoneFlow: SharedFlow<Holder<PhoneBean>> = queryPhoneFlowMutable

    private val bindPhoneFlowMutable = MutableSharedFlow<Holder<PhoneMessageResult>>()
    val bindPhoneFlow: SharedFlow<Holder<PhoneMessageResult>> = bindPhoneFlowMutable

    fun queryBindPhone() {
        phoneRep.queryBindPhone(queryPhoneFlowMutable)
    }

    fun sendVerificationCode(phoneNum: String) {
        // Runs on viewModelScope, so the request is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            phoneRep.sendVerificationCode(phoneNum)
        }
    }

    fun startLongByBindPhone(activity: BaseBindActivity<*>, phoneNum: String, verificationCode: String) {
        val codeBean = PhoneCodeBean(
                phone = phoneNum,
                verificationCode = verificationCode
        )
        // When not really logged in, the login page opens first; the page's own WeChat login
        // observer submits the binding again once the login succeeds, so it is sent once.
        if (!LoginManager.isRealLogIn()) {
            BillingWrapper.startLogin(activity) {
                Logger2.info("LOG_PHONE", "login Success")
            }
            // Returning here keeps a bind request from reaching the repository before the user is
            // really logged in.
            return
        }
        phoneRep.bindPhone(codeBean, bindPhoneFlowMutable)
    }
}
