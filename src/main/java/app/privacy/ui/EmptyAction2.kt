/*
 * Shared no-op callback, for places that require a function value.
 */
package app.privacy.ui

internal object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
