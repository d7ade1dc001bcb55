/*
 * Redeems a CD key by emitting results into whatever flow calls it. Blank input or a missing
 * network is reported first. The key is then sent in a CdKeyRequest on the IO dispatcher. The HTTP
 * status and the body's own code decide between an ApiResult carrying LoginInfo and a FailureState
 * that describes the rejection.
 */
package billing

import app.billing.LoginInfo
import app.config.UserInfoUpdater
import app.datastore.Logger
import app.datastore.NetworkUtils
import app.error.CacheException
import app.error.NetworkException
import app.error.ParseException
import app.error.StorageException
import app.json.getJsonString
import app.model.ApiResult
import app.model.ErrorInfo
import app.model.Failure
import app.model.FailureState
import app.model.Holder
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.billing.data.CdKeyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Holder<LoginInfo>>.cdKeyVerify(cdKey: String?) {
    // Emits a Failure for a null or blank key without returning, so execution goes on to the
    // network check.
    if (cdKey.isNullOrBlank()) {
        emit(Failure(ErrorInfo("cdKey is null or blank")))
    }
    // A disconnected network is reported as a FailureState with a CacheException and null body and
    // code, and execution still continues.
    if (!NetworkUtils.isNetworkOK(PrivacyPlayerApplication.context)) {
        emit(FailureState(CacheException("network is not connected"), null, null))
    }
    // Only a null key returns here, and this also smart-casts cdKey to String for CdKeyRequest.
    cdKey ?: return

    val info = CdKeyRequest(cdKey)
    try {
        // The request runs on Dispatchers.IO, with the withContext scope passed to the
        // BillingWrapper call; a null Response skips all the branches below and emits nothing.
        val cdKeyResponse = withContext(Dispatchers.IO) {
            BillingWrapper.CdKeyVerifyFlow(info).invoke(this)
        }
        Logger.info("LOG_CD_KEY", "cdKeyResponse ${cdKeyResponse?.body()} ${cdKeyResponse?.code()}")

        if (cdKeyResponse != null) {
            val result = cdKeyResponse.body()
            val responseCode = cdKeyResponse.code()
            // The JSON of the body, or of the error body when the status is not successful,
            // becomes the second FailureState argument in every rejection branch below.
            val body =
                if (cdKeyResponse.isSuccessful) getJsonString(result) else getJsonString(cdKeyResponse.errorBody())
            Logger.info("LOG_CD_KEY", "cdKey $result responseCode:$responseCode body: $body")

            // Success needs both HTTP 200 and a body code of 0 or 200; a null body gives a null
            // newCode, which falls through to the else branch of the when.
            if (responseCode == 200) {
                val newCode = result?.code?.toInt()
                if (newCode == 0 || newCode == 200) {
                    // the user info is not taken from the response data, so this stays null
                    val userInfo = kotlin.runCatching {
                        if (result?.data != null) {
                            kotlin.runCatching<LoginInfo?> { null }
                                .onFailure { it.printStackTrace() }
                                .getOrNull()
                        } else {
                            null
                        }
                    }.getOrNull()
                    Logger.info("LOG_CD_KEY", "cdKeyUserResult:$userInfo")
                    // User info is stored through UserInfoUpdater before the ApiResult with the
                    // body's msg and code is emitted.
                    if (userInfo != null) {
                        UserInfoUpdater.updateUserInfo(userInfo)
                        emit(ApiResult.new(userInfo, result!!.msg, result.code))
                    }
                } else {
                    // Known codes map to distinct exception types and carry the code as a string,
                    // e.g. HTTP 200 with code 1002 emits FailureState(StorageException, body,
                    // "1002").
                    when (newCode) {
                        1001 -> { // cdKey is invalid
                            emit(
                                FailureState(
                                    NetworkException("cdKey is invalid"), body.toString(), newCode.toString()))
                        }
                        1002 -> { // cdKey is used
                            emit(
                                FailureState(
                                    StorageException("cdKey is used"), body.toString(), newCode.toString()))
                        }
                        1003 -> { // cdKey is expired
                            emit(
                                FailureState(
                                    ParseException("cdKey is expired"), body.toString(), newCode.toString()))
                        }
                        else -> {
                            // Unknown or null codes report the HTTP status instead, which is
                            // always "200" in this branch, e.g. code 1004 gives "200".
                            emit(
                                FailureState(ErrorInfo("cdeKey Redeem error"), body.toString(), cdKeyResponse.code().toString()))
                        }
                    }
                }
            } else {
                // A non-200 status, e.g. 500, emits the error-body JSON and "500".
                emit(FailureState(ErrorInfo("cdeKey Redeem error"), body.toString(), cdKeyResponse.code().toString()))
            }
        }
    } catch (e: Throwable) {
        // Any throwable inside the try is emitted as a Failure instead of propagating.
        emit(Failure(e))
    }
}
