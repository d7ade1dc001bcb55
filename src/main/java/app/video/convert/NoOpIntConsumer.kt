/*
 * Accepts an Int and ignores it, serving as a no-op callback.
 */
package app.video.convert

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
