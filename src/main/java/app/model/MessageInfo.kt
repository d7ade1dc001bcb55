/*
 * Describes one chat message; each instance defaults to a fresh random uuid and starts in SENDING
 * status.
 */
package app.model

import java.util.UUID
import model.MessageStatus

data class MessageInfo(
    val dispatchType: Int,
    val messageType: Int,
    var imagePath: String? = null,
    var messageContent: String? = null,
    val avatar: String? = null,
    val createTime: String?,
    var messageStatus: MessageStatus = MessageStatus.SENDING,
    val uuid: String = UUID.randomUUID().toString()
)
