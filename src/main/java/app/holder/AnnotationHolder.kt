package app.holder

/**
 * A config object together with the annotation read from its class (null when the class carries
 * none).
 */
data class AnnotationHolder(val annotation: Annotation?, val thisRef: Any)
