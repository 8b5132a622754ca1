/*
 * Deletes one chat message on the server through the repository's API and changes no local store.
 */
package app.content2

class DeleteChatMessageContinuation(private val repository: ChatRepository, private val channelId: String, private val messageId: String) {
    suspend operator fun invoke() = repository.coyoApiInterface.deleteChatMessage(channelId, messageId)
}
