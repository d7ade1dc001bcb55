/*
 * Debug helper that logs the fingerprint of each signer through Logger2, one line per signer; any
 * failure is printed and swallowed.
 */
package app.datastore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

object AppSignature {
    /**
     * Logs the SHA-1 of the app's signing certificate(s), as colon-separated upper-case hex.
     */
    fun printSignature(context: Context) {
        runCatching {
            // From Android P signers come from signingInfo; older versions only offer the
            // deprecated signatures field.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            signatures?.forEach { signature ->
                val digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                // Each byte becomes two upper-case hex digits joined by colons, e.g. bytes 0x0A
                // and 0xFF give "0A:FF".
                Logger2.debug("AppSignature", digest.joinToString(":") { "%02X".format(it) })
            }
        }.onFailure { it.printStackTrace() }
    }
}
