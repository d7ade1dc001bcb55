/*
 * Maps each tag to the factory that builds it; lookups and registrations share one lock on the
 * map.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Holds the registered FragmentFactory of each fragment name. A factory registered later for the
 * same name replaces the earlier one.
 */
object FragmentRegistry {

    private val factories = LinkedHashMap<String, FragmentFactory>()

    fun register(factory: FragmentFactory) {
        synchronized(factories) {
            factory.supportTags().forEach { tag -> factories[tag] = factory }
        }
    }

    /** A new fragment for name, or null when no registered factory builds it. */
    fun create(name: String, bundle: Bundle?): Fragment? {
        // Only the lookup runs under the lock; the fragment is built after the lock is released,
        // so a slow factory does not block registration.
        val factory = synchronized(factories) { factories[name] } ?: return null
        return factory.create(name, bundle)
    }
}
