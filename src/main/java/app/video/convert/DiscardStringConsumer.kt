/*
 * Accepts a String and does nothing, serving as a no-op callback.
 */
package app.video.convert

object DiscardStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
