package app.model2

data class MessageContactAttachment(
    val message: Message2,
    val contact: Contact?,
    val attachment: Attachment?
) {
    companion object {
        /**
         * JvmField exposes the instance as a plain static field to Java callers.
         */
        @JvmField
        val defaultInstance: MessageContactAttachment =
            MessageContactAttachment(Message2.EMPTY, Contact.EMPTY, Attachment.EMPTY)

        /** [defaultInstance] under the name that the chat view model compares with. */
        @JvmField
        val EMPTY: MessageContactAttachment = defaultInstance
    }
}
