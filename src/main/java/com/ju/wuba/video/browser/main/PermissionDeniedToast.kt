/*
 * Shows a fixed toast pointing the user to system settings.
 */
package com.ju.wuba.video.browser.main

import app.datastore.toast

internal object PermissionDeniedToast : Function0<Unit> {

    override fun invoke() {
        toast("授权失败，请进入系统设置中允许权限")
    }
}
