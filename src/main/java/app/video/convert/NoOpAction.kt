/*
 * A callback taking no arguments that does nothing when invoked.
 */
package app.video.convert

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
