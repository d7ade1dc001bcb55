/*
 * Runtime error that carries an order-status failure message, which may be null.
 */
package app.error

class OrderStatusException(message: String?) : RuntimeException(message)
