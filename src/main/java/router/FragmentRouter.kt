/*
 * Passes name and bundle straight to FragmentRegistry.create and returns its result unchanged.
 */
package router

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentRegistry

/**
 * Looks up a hosted fragment by its simple name among the factories registered at start.
 */
object FragmentRouter {

    /** Null when no registered factory builds a fragment of that name. */
    fun getFragment(name: String, bundle: Bundle? = null): Fragment? {
        return FragmentRegistry.create(name, bundle)
    }
}
