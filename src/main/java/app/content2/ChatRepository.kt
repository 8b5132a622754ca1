/*
 * Sends chat messages and changes channels through the server API, then writes each accepted
 * result into the local stores so that observers of those stores see it. Every channel call has
 * the same shape. A Single from the API is checked in map, which throws
 * UnsuccessfulRequestException on a failed status or missing body. A doOnSuccess then stores the
 * returned channel as seen by the signed-in user read from sharedPrefsStorage. Nothing is stored
 * when a request fails. User refreshes run in a scope of their own, apart from their callers.
 */
package app.content2

import app.analytics.dispatch.BaseViewModel
import app.channels.ChannelDaoWrapper
import app.chat.AppPreferences
import app.sync2.MessageDaoWrapper
import app.model2.Contact
import app.model2.Message2
import app.sync.CapabilityCache
import app.chat2.MessageWithUploads
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.UpdateChannelRequest
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import feature.error.ErrorViewModel
import kotlinx.coroutines.launch

/**
 * Holds the API and store wrappers that every call shares; errorHandler is only passed on to
 * BaseViewModel.
 */
class ChatRepository(
    val sharedPrefsStorage: AppPreferences,
    val coyoApiInterface: CoyoApiInterface,
    private val messageDaoWrapper: MessageDaoWrapper,
    val channelDaoWrapper: ChannelDaoWrapper,
    private val previewManager: CapabilityCache,
    errorHandler: ErrorViewModel
) : BaseViewModel(errorHandler) {

    /**
     * Posts the message, stores the server's copy with its attachments and sender, and returns the
     * stored message; a failed or empty response throws before anything is stored.
     */
    suspend fun sendMessageWithUploads(messageWithUploads: MessageWithUploads): Message2 {
        val channelId = messageWithUploads.message.channelId
        val request: SendMessageRequest = SendMessageRequest.Companion.fromMessage(messageWithUploads)
        val resp = coyoApiInterface.postSingleMessage(channelId, request)
        val success = resp.body()
        // A non-2xx status and a 2xx answer without a parsed body both count as failure.
        if (!resp.raw().isSuccessful || success == null) {
            throw UnsuccessfulRequestException
        }

        val newMessage = success.toMessage()
        // Attachments are tied to the channel id from the response, not the request; a response
        // without attachments gives an empty list.
        val attachments = success.attachmentResponse?.map { it.toAttachment(success.channelId) }
            ?: emptyList()
        val mapper = mapOf(newMessage to attachments)
        // A missing sender becomes Contact.EMPTY, so saveMessages still receives one contact.
        val contact = listOf(success.contactResponse?.toContact() ?: Contact.EMPTY)

        // Only one message is handed to saveMessages, and the first element of its result is
        // returned.
        val newMessage2 = messageDaoWrapper.saveMessages(contact, mapper).get(0)

        // request the preview status of every stored attachment of the sent message
        if (messageWithUploads.uploads.isNotEmpty()) {
            // Server ids are read after saving, looked up by the local message id from the
            // request.
            val serverIds = messageDaoWrapper.dao.getAllServerIds(messageWithUploads.message.id)
            serverIds.forEach {
                previewManager.getPreviewStatus(messageWithUploads.message.channelId, it.serverId)
            }
        }

        return newMessage2
    }

    /**
     * The response body is checked like every channel call, and the channel it returns replaces
     * the stored one.
     */
    fun updateUserRole(channelId: String, contact: Contact, userRole: UserRole) =
        coyoApiInterface.updateUserRole(channelId, contact.contactId, UpdateUserRoleRequest(userRole))
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }

    /**
     * The signed-in user is appended to a copy of the member list before sending, so the caller's
     * list is unchanged; e.g. contacts a and b with user u send the ids a, b, u.
     */
    fun updateChannel(channelId: String, channelName: String, contacts: List<Contact>) = run {
        val newContacts = contacts.toMutableList().apply {
            this.add(Contact(sharedPrefsStorage.getUserId(), displayNameInitials = ""))
        }.toContactIds()
        val request = UpdateChannelRequest(channelName, newContacts)
        coyoApiInterface.updateChannel(channelId, request)
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }
    }

    /**
     * A one-to-one channel has no name; only the other contact's id goes in the member list, and
     * the signed-in user's id fills the request's first field.
     */
    fun createSingleChannel(contact: Contact) = run {
        val channel = CreateChannelRequest(sharedPrefsStorage.getUserId(), null, ChannelType.SINGLE, listOf(contact.contactId))

        coyoApiInterface
            .createChannel(channel)
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }
    }

    /** Creates the group channel [name] with [contacts] and the signed-in user as its members, and stores it. */
    fun createGroupChannel(contacts: List<Contact>, name: String) = run {
        // Only the given contacts' ids go in the member list; the signed-in user's id is passed as
        // the request's first field.
        val channel = CreateChannelRequest(sharedPrefsStorage.getUserId(), name, ChannelType.GROUP, contacts.toContactIds())

        coyoApiInterface
            .createChannel(channel)
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }
    }

    fun removeUser(channelId: String, userId: String) =
        coyoApiInterface
            .removeUser(channelId, userId)
            .map {
                // Only the status is checked; no body is needed, so an empty 2xx answer counts as
                // success.
                if (!it.raw().isSuccessful) {
                    throw UnsuccessfulRequestException
                }
                it
            }
            .doOnSuccess {
                // The local channel is deleted only after the server has answered successfully.
                channelDaoWrapper.deleteChannel(channelId)
            }

    /** Loads the user [contactId] from the server into the store (a profile whose user is not stored yet). */
    suspend fun refresh(contactId: String) {
        val response = coyoApiInterface.getContact(contactId)
        val body = response.body()
        // Unlike the channel calls, a failed status or empty body is not thrown here, and the
        // stored user stays as it was.
        if (response.isSuccessful && body != null) messageDaoWrapper.userDao.upsert(body.toContact())
    }

    /** The stored users, as the contact details' load step reads a contact before refreshing it. */
    val dao: app.persistence.ContactDao3 get() = messageDaoWrapper.userDao

    /** [refresh] of the user [contactId], started in the background without the caller waiting for it. */
    fun refreshFromId(contactId: String): kotlinx.coroutines.Job =
        refreshScope.launch { refresh(contactId) }

    /** Background refreshes; a failed one is logged and leaves the stored user as it was. */
    private val refreshScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO +
            kotlinx.coroutines.CoroutineExceptionHandler { _, e -> timber.log.Timber.w(e) }
    )

    /** Loads a channel from the server and stores it, so that observers of the local channel see it. */
    fun fetchChannel(channelId: String) =
        coyoApiInterface.getChannel(channelId)
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                // The stored copy uses the signed-in user's view, while findChannelById maps the
                // same response again for the user id it is given.
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }

    /** The channel loaded from the server (and stored), as the given user sees it. */
    fun findChannelById(channelId: String, userId: String): io.reactivex.Single<app.model2.Channel> =
        fetchChannel(channelId).map { it.toChannel(userId) }

    /**
     * The server decides whether this call mutes or unmutes, and the channel it returns replaces
     * the stored one.
     */
    fun toggleChannelMute(channelId: String, userId: String) =
        coyoApiInterface.muteOrUnmuteChannel(channelId, userId)
            .map {
                val body = it.body()
                if (!it.raw().isSuccessful || body == null) throw UnsuccessfulRequestException
                body
            }
            .doOnSuccess {
                channelDaoWrapper.insertChannel(it.toChannel(sharedPrefsStorage.getUserId()))
            }


    companion object {

        /**
         * Keeps the list's order and duplicates; an empty list gives an empty ArrayList.
         */
        fun List<Contact>.toContactIds(): ArrayList<String> = mapTo(ArrayList()) { it.contactId }
    }
}
