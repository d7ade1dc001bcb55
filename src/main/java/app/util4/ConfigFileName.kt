package app.util4

/**
 * Names the file that a config class is kept in; read by parseConfigAnnotation.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigFileName(val name: String)
