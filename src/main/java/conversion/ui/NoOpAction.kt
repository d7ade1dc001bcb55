/*
 * Callback that does nothing when invoked, used to fill a required slot.
 */
package conversion.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
