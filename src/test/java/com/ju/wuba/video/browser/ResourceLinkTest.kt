package com.ju.wuba.video.browser

import android.app.Application
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resources that build/aapt.py links are the ones Robolectric loads, the libraries' included. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
// PrivacyPlayerApplication is still on build/pending.txt
@Config(application = Application::class)
class ResourceLinkTest {

    @Test
    fun appThemeAndLibraryResourcesResolve() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("私密视频浏览器", context.getString(R.string.app_name))
        // MaterialButton refuses to inflate outside a MaterialComponents theme.
        val button = MaterialButton(ContextThemeWrapper(context, R.style.AppTheme))
        assertTrue(button.cornerRadius >= 0)
    }
}
