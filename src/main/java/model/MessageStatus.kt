/*
 * Enum of the values a chat message's delivery status can hold.
 */
package model

/**
 * Delivery state of a feedback chat message: SENDING until the server answers, then SUCCESS or
 * FAILED.
 */
enum class MessageStatus {
    SENDING,
    SUCCESS,
    FAILED,
}
