package com.ju.wuba.video.browser.baselib.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentFactory
import app.fragment.FragmentRegistry
import com.ju.wuba.video.browser.R
import navigation.HostNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.FragmentRouter

/** The host activity shows the fragment named (through the registry) or given by class. */
@RunWith(RobolectricTestRunner::class)
// PrivacyPlayerApplication is still on build/pending.txt
@Config(application = Application::class)
class BaseHostActivityTest {

    class HostedFragment : Fragment()

    private object TestFactory : FragmentFactory {
        override fun supportTags(): Set<String> = setOf("HostedFragment")
        override fun create(name: String, bundle: Bundle?): Fragment? =
            if (name == "HostedFragment") HostedFragment().apply { arguments = bundle } else null
    }

    private fun launcher(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    private fun hostStartedBy(launcher: Activity): BaseHostActivity {
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(BaseHostActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BaseHostActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensRegisteredFragmentByNameWithItsBundle() {
        FragmentRegistry.register(TestFactory)
        val launcher = launcher()
        HostNavigator.startHostActivity(launcher, "HostedFragment", Bundle().apply { putInt("inter", 7) })
        val host = hostStartedBy(launcher)
        val shown = host.supportFragmentManager.fragments.single()
        assertTrue(shown is HostedFragment)
        assertEquals(7, shown.requireArguments().getInt("inter"))
    }

    @Test
    fun opensFragmentClass() {
        val launcher = launcher()
        BaseHostActivity.start(launcher, HostedFragment::class.java, Bundle().apply { putInt("native", 3) })
        val host = hostStartedBy(launcher)
        val shown = host.supportFragmentManager.fragments.single()
        assertTrue(shown is HostedFragment)
        assertEquals(3, shown.requireArguments().getInt("native"))
    }

    @Test
    fun unknownNameFindsNoFragmentAndCloses() {
        assertNull(FragmentRouter.getFragment("NoSuchFragment"))
        val launcher = launcher()
        HostNavigator.startHostActivity(launcher, "NoSuchFragment")
        val host = hostStartedBy(launcher)
        assertTrue(host.isFinishing)
    }
}
