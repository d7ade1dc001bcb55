package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.DeferrableSurface
import if_.l_2
import java.util.Comparator
import we.c_2

/**
 * target is read according to kind: a SurfaceSorter for kind 0, and an array of l_2 entries for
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
                return c_2.a(
                    first,
                    second,
                    target as Array<out l_2<Any, Comparable<*>?>?>
                )
            }
        }
    }
}
