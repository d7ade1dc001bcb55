/*
 * Runtime error that carries a server failure message, which may be null.
 */
package app.error

class ServerException(message: String?) : RuntimeException(message)
