/*
 * Same no-op String callback as DiscardStringConsumer; the argument is ignored.
 */
package app.video.convert

object DiscardStringConsumerAlt : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
