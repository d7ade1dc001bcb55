/*
 * Mutable pair of integers, a position and a lock count, both starting at zero.
 */
package app.settings

data class HotLockBean(
    var position: Int = 0, var lockCount: Int = 0
)
