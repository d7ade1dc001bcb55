/*
 * No-argument factory that returns a new VideoPlayerHost on every invocation.
 */
package app.hotvideo

object PlayerFactory : kotlin.jvm.functions.Function0<VideoPlayerHost> {
    override fun invoke(): VideoPlayerHost = VideoPlayerHost()
}
