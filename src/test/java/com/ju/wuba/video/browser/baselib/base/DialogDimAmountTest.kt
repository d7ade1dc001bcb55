package com.ju.wuba.video.browser.baselib.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.databinding.BaseVideoDialogPermissionBinding
import dialog.DialogDimAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A dialog's window takes its dim amount and its cancel rules from its DialogDimAmount. */
@RunWith(RobolectricTestRunner::class)
class DialogDimAmountTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @DialogDimAmount(dimAmount = 0.3f, canceled = false, outSideCanceled = false)
    class DeclaredDialog : BaseSimpleDialogFragment<BaseVideoDialogPermissionBinding>() {
        var viewSeen = false
        override fun build(savedInstanceState: Bundle?) {
            onView { viewSeen = true }
        }
    }

    @Test
    fun windowFollowsTheDeclaredDimAndCancelRules() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = DeclaredDialog()
        fragment.show(activity.supportFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()

        val dialog = fragment.requireDialog()
        val attributes = dialog.window!!.attributes
        assertTrue(dialog.isShowing)
        assertTrue(fragment.viewSeen)
        assertEquals(0.3f, attributes.dimAmount, 0.0001f)
        assertTrue(attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(fragment.isCancelable)
    }
}
