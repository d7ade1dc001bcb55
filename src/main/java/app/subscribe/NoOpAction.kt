/*
 * A callback that does nothing when invoked, for places needing a () -> Unit.
 */
package app.subscribe

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
