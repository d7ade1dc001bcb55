/*
 * Runtime error that carries a WeChat login failure message, which may be null.
 */
package app.error

class WeChatLoginException(message: String?) : RuntimeException(message)
