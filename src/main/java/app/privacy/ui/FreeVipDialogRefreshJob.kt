/*
 * Suspends until the billing wrapper's refresh of all user info returns.
 */
package app.privacy.ui

import billing.BillingWrapper

class FreeVipDialogRefreshJob {
    suspend fun run() {
        BillingWrapper.refreshAllUserInfo()
    }
}
