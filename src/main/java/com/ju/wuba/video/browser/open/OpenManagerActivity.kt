/*
 * A pass-through launch activity. It reads an int start type from its intent, normalizes it, and
 * starts OpenActivity with the normalized value. It then finishes itself at once, so it never
 * stays on the back stack.
 */
package com.ju.wuba.video.browser.open

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.initializer.StageLogger
import app.launch.StartTypeNormalizer

class OpenManagerActivity : AppCompatActivity() {
    companion object {
        /**
         * The type goes into a Bundle added as extras. A caller that passes no type and one that
         * passes 0 both yield an intent holding 0.
         */
        fun newIntent(context: Context, type: Int = 0): Intent {
            val intent = Intent(context, OpenManagerActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            return intent
        }
    }

    private val mType by lazy { intent.getIntExtra("type", 0) }
    /**
     * Lazy, so the first log line both reads the extra and normalizes it. Both values are then
     * reused unchanged for the redirect.
     */
    private val resolvedType by lazy { StartTypeNormalizer.normalizeStartType(mType) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StageLogger.log("SplashProxyActivity", "onCreate start type=$mType resolvedType=$resolvedType")
        StageLogger.log("SplashProxyActivity", "redirect to OpenActivity resolvedType=$resolvedType")
        startActivity(OpenActivity.newIntent(this, resolvedType))
        // Finishing right after startActivity means Back from OpenActivity skips this activity.
        finish()
        // start type is read again here; the value is not used
        mType
    }
}
