package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Builds the fragments of one module by name. Implementations are listed in
 * META-INF/services/app.fragment.FragmentFactory, found by ServiceLoader at start and handed to
 * FragmentRegistry.
 */
interface FragmentFactory {

    /** The names this factory answers to; the registry routes each of them here. */
    fun supportTags(): Set<String>

    /** A new fragment for name, with bundle as its arguments, or null for a name it does not build. */
    fun create(name: String, bundle: Bundle?): Fragment?
}
