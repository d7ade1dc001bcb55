package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.DeferrableSurface
import java.util.Comparator
import kotlin.comparisons.compareValuesBy

/**
 * target is read according to kind: a SurfaceSorter for kind 0, and an array of selector functions for
 * any other kind.
 */
class OrderedComparator(
    val target: Any,
    val kind: Int
) : Comparator<Any?> {
    override fun compare(
        first: Any?,
        second: Any?
    ): Int {
        when (kind) {
            0 -> {
                return SurfaceSorter.a(
                    target as SurfaceSorter,
                    first as DeferrableSurface?,
                    second as DeferrableSurface?
                )
            }

            else -> {
                // Every kind other than 0 casts target to an array, so it must hold an array
                // whenever kind is not 0.
                @Suppress("UNCHECKED_CAST")
                return compareValuesBy(
                    first,
                    second,
                    *(target as Array<out (Any?) -> Comparable<*>?>)
                )
            }
        }
    }
}
