/*
 * Callback that does nothing, for outcomes needing no action.
 */
package com.ju.wuba.video.browser.main

internal object PermissionNoOpAction : Function0<Unit> {

    override fun invoke() = Unit
}
