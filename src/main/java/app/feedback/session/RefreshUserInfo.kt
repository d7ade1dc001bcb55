/*
 * Suspends while the billing wrapper refreshes all user information.
 */
package app.feedback.session

import billing.BillingWrapper

suspend fun RefreshUserInfo(){
    BillingWrapper.refreshAllUserInfo()
}
