/*
 * Throwable's suppressed-exception methods are found by reflection once, when ReflectThrowable is
 * first used. Each call then goes through the found Method, or the safe call skips it.
 */
package platform

/**
 * Suppressed exceptions where the platform's Throwable may lack them: addSuppressed and
 * getSuppressed are looked up reflectively, and where they are absent nothing is recorded and the
 * list is empty.
 */
open class PlatformSuppression {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectThrowable.addSuppressed?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        val suppressed = ReflectThrowable.getSuppressed?.invoke(exception)
        // Anything that is not an array is dropped, and so is any element that is not a Throwable,
        // so the result holds only Throwables.
        return (suppressed as? Array<*>)?.filterIsInstance<Throwable>() ?: emptyList()
    }

    private object ReflectThrowable {
        val addSuppressed = Throwable::class.java.methods.find {
            // The single-parameter check makes the match take exactly one Throwable argument.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressed = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
