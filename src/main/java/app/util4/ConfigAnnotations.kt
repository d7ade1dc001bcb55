/*
 * Wraps an object with its class's ConfigFileName annotation, null when absent.
 */
package app.util4

import app.holder.AnnotationHolder

fun parseConfigAnnotation(thisRef: Any): AnnotationHolder {
    return AnnotationHolder(thisRef.javaClass.getAnnotation(ConfigFileName::class.java), thisRef)
}
