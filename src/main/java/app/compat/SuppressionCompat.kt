/*
 * Routes suppressed-exception handling to the platform parent or to the Throwable itself, based on
 * the SDK level that HookHelper reads once through reflection and then keeps for all calls.
 */
package app.compat

import platform.PlatformSuppression

/**
 * SDK 低于 19 时回退到父类实现
 */
open class SuppressionCompat : PlatformSuppression() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the level is null, for example because the class lookup failed, the call goes to
        // Throwable.addSuppressed, not the parent.
        if (HookHelper.sdkInt != null && HookHelper.sdkInt < HookHelper.SDK_INT_KITKAT) {
            super.addSuppressed(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (HookHelper.sdkInt != null && HookHelper.sdkInt < HookHelper.SDK_INT_KITKAT) {
            return super.getSuppressed(exception)
        }
        return exception.suppressed.asList()
    }


    object HookHelper {
        const val SDK_INT_KITKAT = 19

        /**
         * 通过反射读取 Build.VERSION.SDK_INT，不可用或非正数时为 null
         */
        val sdkInt: Int? = kotlin.runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").run {
                get(null) as? Int
            }
        }.getOrNull()?.takeIf { isSdkInt -> isSdkInt > 0 }

    }
}
