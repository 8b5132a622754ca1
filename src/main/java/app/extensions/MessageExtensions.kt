package app.extensions

import app.chat.ChannelMessage
import app.info.Alignment
import app.model2.Attachment
import app.sync.ConnectedState
import app.sync.SocketState
import app.sync.StoppedState

/** The user's own message: the chat puts the user's messages on the right. */
val ChannelMessage.isOwnMessage: Boolean get() = alignment == Alignment.RIGHT

/** The attachment's file is there to open: its transfer is done (connected or stopped) or it is stored locally. */
fun SocketState.isComplete(attachment: Attachment): Boolean =
    this is ConnectedState || this is StoppedState || attachment.isStoredLocally
