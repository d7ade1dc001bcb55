/*
 * Immutable pairing of an enable flag with a timeout value.
 */
package app.config2

data class Config(val enable: Boolean, val timeout: Long)
