/*
 * Stateless singleton action that toasts a permission-failure message without needing an activity.
 */
package app.feedback.session

import app.datastore.toast

object PermissionFailedAction : () -> Unit {
    override fun invoke() {
        "授权失败，请进入系统设置中允许权限".toast()
    }
}
