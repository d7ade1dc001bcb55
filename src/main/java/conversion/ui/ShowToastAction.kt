/*
 * Shows a short toast with the permission_required string, using AppEnv.context rather than a
 * view's context.
 */
package conversion.ui

import android.widget.Toast
import app.video.browser.AppEnv
import com.selneno.video.conversion.R

object ShowToastAction : () -> Unit {
    override fun invoke() {
        Toast.makeText(AppEnv.context, R.string.permission_required, Toast.LENGTH_SHORT).show()
    }
}
