/*
 * Hosts any one fragment in a plain activity. The companion's start and newIntent put either a
 * fragment class name or a registered name, plus an optional argument bundle, into the intent.
 * onCreate turns these into a fragment through createFragment and commits it into the content
 * view, only on first creation. A registered name wins when both extras are present. A positive
 * "inter" value in the bundle then starts SimpleInterAdHelper for this activity.
 */
package com.ju.wuba.video.browser.baselib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.SimpleInterAdHelper
import router.FragmentRouter

/**
 * One activity that hosts a single fragment full screen: either a fragment class, or a fragment
 * registered by name (see FragmentRouter). The bundle becomes the fragment's arguments. With no
 * fragment to show the activity closes at once.
 */
open class BaseHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        val fragment = createFragment()
        // With no fragment, whether no extra was given or the router returned null, the screen
        // closes at once.
        if (fragment == null) {
            finish()
            return
        }
        // commitNow puts the fragment in place before onCreate goes on, tagged with its simple
        // class name.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
            .commitNow()
        // An entrance names its interstitial in the bundle ("inter", e.g. the home tools): it shows on entry.
        intent.getBundleExtra(EXTRA_BUNDLE)?.getInt("inter")?.takeIf { it > 0 }?.let { SimpleInterAdHelper(this, it).loadInterAdCallback() }
    }

    private fun createFragment(): Fragment? {
        // The same bundle, which may be null, goes to a fragment of either kind.
        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)
        val name = intent.getStringExtra(EXTRA_FRAGMENT_NAME)
        if (name != null) {
            // What a name maps to, and how the bundle reaches that fragment, is decided by
            // FragmentRouter.
            return FragmentRouter.getFragment(name, bundle)
        }
        val className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS) ?: return null
        // Built through the fragment factory, the way the fragment manager rebuilds fragments
        // after recreation; instantiate throws if the class cannot be found or created.
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply {
            arguments = bundle
        }
    }

    companion object {
        /**
         * Extra keys; private, so only this class's start, newIntent and launch fill them.
         */
        private const val EXTRA_FRAGMENT_CLASS = "host_fragment_class"
        private const val EXTRA_FRAGMENT_NAME = "host_fragment_name"
        private const val EXTRA_BUNDLE = "host_fragment_bundle"

        /** Opens fragmentClz, built with its no-argument constructor. */
        fun start(context: Context, fragmentClz: Class<out Fragment>, bundle: Bundle? = null) {
            launch(context, Intent(context, BaseHostActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_CLASS, fragmentClz.name)
            }, bundle)
        }

        /** Opens the fragment registered under fragmentSimpleName. */
        fun start(context: Context, fragmentSimpleName: String, bundle: Bundle? = null) {
            launch(context, Intent(context, BaseHostActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_NAME, fragmentSimpleName)
            }, bundle)
        }

        /** The intent that opens the fragment registered under fragmentSimpleName, without starting it. */
        fun newIntent(context: Context, fragmentSimpleName: String, bundle: Bundle? = null): Intent =
            Intent(context, BaseHostActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_NAME, fragmentSimpleName)
                // No task flag is added here; how and from which context the intent is started is
                // up to the caller.
                if (bundle != null) putExtra(EXTRA_BUNDLE, bundle)
            }

        private fun launch(context: Context, intent: Intent, bundle: Bundle?) {
            if (bundle != null) {
                intent.putExtra(EXTRA_BUNDLE, bundle)
            }
            // A context that is not an activity has no task to start into, so the new screen needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
