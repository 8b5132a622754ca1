package app.chat2

/** A supertype of the chat screen (ChannelActivity) that no caller reaches through: a marker. */
interface EmitContinuation
