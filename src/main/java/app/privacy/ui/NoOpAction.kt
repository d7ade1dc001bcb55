/*
 * A shared Function0 action whose invoke does nothing.
 */
package app.privacy.ui

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
