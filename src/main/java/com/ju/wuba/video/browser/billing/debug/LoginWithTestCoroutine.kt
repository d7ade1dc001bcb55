/*
 * Logs in as the given test user against the base URL held in the view model's state, applies the
 * returned snapshot, then reloads products using the snapshot's own base URL.
 */
package com.ju.wuba.video.browser.billing.debug

class LoginWithTestCoroutine(
        private val viewModel: DebugSubscriptionViewModel,
        private val testUserId: String,
        private val testNickname: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        val snapshot = viewModel.repository.loginWithTest(
                baseUrl = viewModel.uiState.value.baseUrl,
                userId = testUserId,
                nickname = testNickname,
        )
        viewModel.applySnapshot(snapshot)
        viewModel.loadProductsInternal(snapshot.baseUrl, "Loaded products after test login")
    }
}
