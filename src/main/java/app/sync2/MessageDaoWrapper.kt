/*
 * Exposes message persistence, cached settings and a paging loop over a set of untyped fields that
 * each method casts to the type it needs. saveMessages resolves ids and upserts the messages.
 * attachUploads and saveMessagesWithAttachments call it first and then link attachments to the ids
 * it returns. onPageResult merges a loaded page and either publishes a final load state or calls
 * onAppend or onPrepend; those launch the next load and feed back into onPageResult. build and
 * getCachedSettings read the same fields under other casts, so the values assigned must match the
 * casts of the methods being called.
 */
package app.sync2

import G.R0_2
import Qa.a_2
import android.util.Log
import android.util.Size
import androidx.paging.LoadType
import androidx.paging.PagingSource.LoadResult.Page
import app.chat2.MessageWithUploads
import app.lifecycle2.IdHolder
import app.model2.Attachment
import app.model2.AttachmentFileUpload
import app.attachments.AttachmentTypeResolver
import app.model2.AttachmentUpload
import app.model2.Channel
import app.model2.FileUpload
import app.model2.MessageAttachment
import app.model2.MessageEntity
import app.model2.SyncingState
import app.persistence.AttachmentDao
import app.persistence.AttachmentUploadDao
import app.persistence.ChannelDao
import app.persistence.ContactDao
import app.persistence.MessageAttachmentDao
import app.persistence.MessageDao
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.DbException
import f0.d_2
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.paging.E1_2
import app.paging.M_2
import app.paging.T1_2
import app.paging.U1
import app.paging.i_2
import app.paging.j0
import app.paging.r0_2
import app.paging.s0_2
import app.paging.z1_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Has no constructor parameters: callers assign the public fields before calling any method, and a
 * field left null fails at the first non-nullable cast that reads it.
 */
class MessageDaoWrapper {

    /**
     * Read as a String in build, as an IdHolder for new ids and as a CoroutineScope when launching
     * page loads.
     */
    @JvmField
    var idHolder: Any? = null

    /**
     * Read as Int? in build, as MessageDao for message queries and as z1_2 in onAppend and
     * onPrepend, whose c and a go into the load parameters.
     */
    @JvmField
    var messageDao: Any? = null

    /**
     * Read as R0_2? in build, as L9.c_2 to parse cached JSON and as ContactDao when saving
     * contacts.
     */
    @JvmField
    var contactDao: Any? = null

    /**
     * Read only by build, as a Size.
     */
    @JvmField
    var resolution: Any? = null

    /**
     * Read as Int? in build, as L9.c_2 to fetch cached JSON, as AttachmentDao and as the
     * CoroutineDispatcher for page loads.
     */
    @JvmField
    var attachmentDao: Any? = null

    /**
     * Read as d_2? in build, as the M_2 paging state in onPageResult and as MessageAttachmentDao
     * for message-attachment links.
     */
    @JvmField
    var messageAttachmentDao: Any? = null

    /**
     * Read as Int? in build, as AttachmentUploadDao and as the E1_2 page storage in onAppend and
     * onPrepend.
     */
    @JvmField
    var uploadDao: Any? = null

    /**
     * Read as Int? in build, as AtomicReference in getSettings, as ChannelDao and as the
     * AtomicBoolean that makes onPageResult return early.
     */
    @JvmField
    var channelDao: Any? = null

    /**
     * Read as Int? in build and as i_2, which receives the load state published for each load
     * type.
     */
    @JvmField
    var loadStates: Any? = null

    /**
     * Gathers the label of every null required value into one string, so a single exception lists
     * all gaps; messageDao, attachmentDao and channelDao may stay null. Example: with only
     * resolution and uploadDao set, the message is "Missing required properties: mimeType
     * inputTimebase dataSpace bitrate".
     */
    fun build(): f0.c_2 {
        var missing = if ((idHolder as String?) == null) " mimeType" else ""
        if ((contactDao as R0_2?) == null) {
            missing += " inputTimebase"
        }
        if ((resolution as Size?) == null) {
            missing += " resolution"
        }
        if ((messageAttachmentDao as d_2?) == null) {
            missing += " dataSpace"
        }
        if ((uploadDao as Int?) == null) {
            missing += " frameRate"
        }
        if ((loadStates as Int?) == null) {
            missing += " bitrate"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // Nine arguments in field declaration order, optional ones passed through as null.
        return f0.c_2(idHolder as String?, messageDao as Int?, contactDao as R0_2?, resolution as Size?,
                attachmentDao as Int?, messageAttachmentDao as d_2?, uploadDao as Int?, channelDao as Int?,
                loadStates as Int?)
    }

    /**
     * Returns null when cacheBehavior is 2, when nothing is stored or when the entry has expired.
     * Any exception is logged and swallowed, and the catch returns settings, which is non-null
     * only if the failure came after the expiry check passed.
     */
    fun getCachedSettings(cacheBehavior: Int): a_2? {
        var settings: a_2? = null
        try {
            // 2: skip the cache lookup
            if (cacheBehavior == 2) {
                return null
            }
            // The raw JSON comes from attachmentDao's L and is parsed by contactDao's K, both cast
            // to L9.c_2.
            val json = (attachmentDao as L9.c_2).L()
            if (json == null) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "No cached settings data found.", null)
                }
                return null
            }
            val cachedSettings = (contactDao as L9.c_2).K(json)
            logJson("Loaded cached settings: ", json)
            // Example: with cacheBehavior 1 and c one second before now, the entry is rejected;
            // with cacheBehavior 3 the same entry is returned.
            val currentTimeMillis = System.currentTimeMillis()
            // 3: ignore the expiration of the cached settings
            if (cacheBehavior != 3 && cachedSettings.c < currentTimeMillis) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Cached settings have expired.", null)
                }
                return null
            }
            settings = cachedSettings
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Returning cached settings.", null)
            }
            return cachedSettings
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get cached settings", e)
            return settings
        }
    }

    /**
     * Reads whatever the AtomicReference currently holds, null if nothing was set, and never
     * blocks.
     */
    fun getSettings(): a_2? = (channelDao as AtomicReference<*>).get() as a_2?

    suspend fun getLastSyncTime(messageId: String): Long {
        val dao = messageDao as MessageDao
        // Falls back to the current time when the message has no stored sync timestamps; otherwise
        // returns the first value the DAO yields.
        return if (dao.getSyncTimestamps(messageId).isEmpty()) {
            System.currentTimeMillis()
        } else {
            dao.getSyncTimestamps(messageId).first()
        }
    }

    fun getMessageSingle(channelId: String, messageId: String): Single<MessageEntity> =
            (messageDao as MessageDao).getMessage(channelId, messageId)

    /**
     * An exception and a null result both become Channel.EMPTY, so callers never get null or an
     * exception from this call.
     */
    fun getChannel(channelId: String): Channel
            = runCatching { (channelDao as ChannelDao).getChannel(channelId) ?: Channel.EMPTY }.getOrDefault(Channel.EMPTY)

    /**
     * Loads rows in SENDING state and folds rows sharing a message id into one MessageWithUploads,
     * keeping the order in which ids first appear. The first row of a group supplies the message.
     * Example: three rows for id A, one with a null fileUpload, give one entry holding two
     * uploads.
     */
    suspend fun loadMessageGroups(): List<MessageWithUploads> {
        val rows = (messageDao as MessageDao).getMessagesWithUploads(SyncingState.SENDING)
        // group rows by message id
        return rows.groupBy { it.message.id }
                .entries.map { senderMessages ->
                    val lastSender = senderMessages.value[0].message
                    MessageWithUploads(lastSender,
                            senderMessages.value
                                    .filter {
                                        // Both sides must be present and non-EMPTY; a message
                                        // whose rows all fail this still appears, with an empty
                                        // upload list.
                                        it.attachmentUpload != null
                                                && it.fileUpload != null
                                                && it.attachmentUpload != AttachmentUpload.EMPTY
                                                && it.fileUpload != FileUpload.EMPTY
                                    }
                                    .map { AttachmentFileUpload(it.attachmentUpload!!, it.fileUpload!!) })
                }
    }

    /**
     * Merges one loaded page into the paging storage, trims pages at the opposite end when
     * discarding is active, then either chains the next load or publishes the final state. Returns
     * at once when channelDao's flag is true.
     */
    fun onPageResult(loadType: LoadType, result: Page<*, *>) {
        if ((channelDao as AtomicBoolean).get()) return
        val state = messageAttachmentDao as M_2
        val old = state.w0
        val placeholdersEnabled = state.L
        val config = state.K
        val fetcher = state.x0
        val data = result.data
        val storage = state.I
        val leadingPlaceholderCount = storage.i
        // Example: with 10 leading placeholders, M of 30 and L of 40, loadedCount is 40 against a
        // threshold of 10 + 40 / 2 = 30, so isPrefetching is true and trimming happens at the
        // front.
        val loadedCount = leadingPlaceholderCount + storage.M
        val pages = storage.e

        // trim from the front when the last accessed item lies past the middle of the loaded items
        val isPrefetching =
                loadedCount > leadingPlaceholderCount + storage.L / 2

        /**
         * Data discard mode: we should only discard data if the loaded data would grow beyond
         * the max size.
         */
        val shouldDiscardPages =
                old && storage.L + data.size > config.e &&
                        pages.size > 1 && storage.L >= placeholdersEnabled

        var continueLoad = false
        when (loadType) {
            LoadType.APPEND -> {
                // Append is abandoned only when discarding is due and the front is not the side
                // being trimmed; q0 is set to zero and continueLoad stays false.
                if (shouldDiscardPages && !isPrefetching) {
                    // abort append load
                    state.q0 = 0
                } else {
                    val count = data.size
                    if (count != 0) {
                        // incoming page displaces placeholders
                        pages.add(result)
                        storage.L += count
                        // Example: 5 trailing placeholders and a page of 8 items give 5 changed
                        // positions and 3 added after them.
                        val placeholdersChangedCount = Math.min(storage.D, count)
                        val placeholdersAddedCount = count - placeholdersChangedCount
                        if (placeholdersChangedCount != 0) {
                            // first set of new loaded pages are displacing trailing nulls
                            storage.D -= placeholdersChangedCount
                        }
                        // L already includes the new page, so subtracting count gives its first
                        // index. Example: i = 2 and L = 20 after adding 8 give 14.
                        val newStartPosition =
                                storage.i + storage.L - count
                        state.p(newStartPosition, placeholdersChangedCount)
                        state.q(
                                newStartPosition + placeholdersChangedCount,
                                placeholdersAddedCount
                        )
                    }
                    state.q0 -= data.size
                    // q0 counts down by each page's size; an empty page stops the chain even if q0
                    // is still positive.
                    continueLoad = state.q0 > 0 && !data.isEmpty()
                }
            }

            LoadType.PREPEND -> {
                if (shouldDiscardPages && isPrefetching) {
                    // abort prepend load
                    state.p0 = 0
                } else {
                    val count = data.size
                    if (count != 0) {
                        // incoming page displaces placeholders
                        pages.add(0, result)
                        storage.L += count
                        // Example: 3 leading placeholders and a page of 5 give 3 converted
                        // positions, a leading count of 0 and 2 items added at position 0.
                        val placeholdersChangedCount = Math.min(storage.i, count)
                        val placeholdersAddedCount = count - placeholdersChangedCount
                        if (placeholdersChangedCount != 0) {
                            // first set of new loaded pages are displacing leading nulls
                            storage.i -= placeholdersChangedCount
                        }
                        storage.I -= placeholdersAddedCount
                        state.p(storage.i, placeholdersChangedCount)
                        state.q(0, placeholdersAddedCount)

                        // Only items added ahead of the old start shift t0 and u0; converted
                        // placeholders do not move existing positions.
                        state.t0 += placeholdersAddedCount
                        state.u0 += placeholdersAddedCount
                    }
                    state.p0 -= data.size
                    continueLoad = state.p0 > 0 && !data.isEmpty()
                }
            }

            else -> throw IllegalArgumentException("unexpected result type " + loadType)
        }

        val pagingState = s0_2.c
        if (old) {
            // Trimming runs only when discarding is enabled, and each side is trimmed only while
            // its entry in fetcher's load states is not an r0_2.
            if (isPrefetching) {
                // drop pages from the front
                if ((fetcher.loadStates as i_2).b !is r0_2) {
                    val replaceWithPlaceholders = state.v0
                    val maxSize = config.e
                    var dropCount = 0

                    // storage.k decides from maxSize, placeholdersEnabled and the page index
                    // whether another page must go; each removed page's size is taken off L.
                    while (storage.k(maxSize, placeholdersEnabled, 0)) {
                        val droppedCount = (pages.removeAt(0) as Page<*, *>).data.size
                        dropCount += droppedCount
                        storage.L -= droppedCount
                    }
                    // M drops by the removed count and is clamped at zero.
                    storage.M = (storage.M - dropCount).coerceAtLeast(0)
                    if (dropCount > 0) {
                        if (replaceWithPlaceholders) {
                            val position = storage.i
                            storage.i = position + dropCount
                            state.p(position, dropCount)
                        } else {
                            storage.I += dropCount
                            state.v(storage.i, dropCount)
                        }
                    }
                    // After any drop, pagingState is published for PREPEND, the side that was
                    // trimmed.
                    if (dropCount > 0) {
                        (fetcher.loadStates as i_2).a(LoadType.PREPEND, pagingState)
                    }
                }
            } else {
                // drop pages from the end
                if ((fetcher.loadStates as i_2).c !is r0_2) {
                    val replaceWithPlaceholders = state.v0
                    val maxSize = config.e
                    var dropCount = 0

                    while (storage.k(maxSize, placeholdersEnabled, pages.size - 1)) {
                        val droppedCount = (pages.removeAt(pages.size - 1) as Page<*, *>).data.size
                        dropCount += droppedCount
                        storage.L -= droppedCount
                    }
                    // M is clamped to at most L - 1, the last remaining loaded index.
                    storage.M = storage.M.coerceAtMost(storage.L - 1)
                    if (dropCount > 0) {
                        // changePosition is the index just past the remaining loaded items, where
                        // the dropped tail began.
                        val changePosition = storage.i + storage.L
                        if (replaceWithPlaceholders) {
                            storage.D += dropCount
                            state.p(changePosition, dropCount)
                        } else {
                            state.v(changePosition, dropCount)
                        }
                    }
                    if (dropCount > 0) {
                        (fetcher.loadStates as i_2).a(LoadType.APPEND, pagingState)
                    }
                }
            }
        }

        // Runs after storage and trimming are updated, with the page data just received.
        state.w(loadType, data)

        // Chaining re-enters onAppend or onPrepend, which call back here when their load completes
        // or when no key remains. Otherwise s0_2.b is published for an empty page and pagingState
        // for a non-empty one.
        if (continueLoad) {
            when (loadType) {
                LoadType.APPEND -> onAppend()
                LoadType.PREPEND -> onPrepend()
                else -> throw IllegalStateException("Can only fetch more during append/prepend")
            }
        } else {
            (loadStates as i_2).a(loadType,
                    if (result.data.isEmpty()) s0_2.b else pagingState)
        }
    }

    /**
     * Saves the message, builds a new Attachment for each pending upload of its channel, stores it
     * with LOCAL_BLOB_STORAGE and inAnotherMessage set, then links it to the saved message and
     * assigns the upload to it. A DbException is thrown when assignAttachment reports other than
     * one affected row.
     */
    fun attachUploads(message: MessageEntity) {
        val currentUser = idHolder as IdHolder
        val savedMessage = saveMessages(listOf(message))[0]
        val uploads = uploadDao as AttachmentUploadDao
        val pendingUploads = uploads.getPendingUploads(message.channelId)
        val attachmentsUploads = pendingUploads
                .map { upload ->
                    val file = upload.fileUpload
                    Attachment(
                            currentUser.nextId(),
                            file.serverId,
                            upload.attachmentUpload.fileUuid,
                            file.name,
                            file.mimeType,
                            AttachmentTypeResolver.resolve(file.mimeType),
                            file.size ?: 0L,
                            file.createdAt,
                            null,
                            file.url,
                            file.url)
                }
        // Attachments are paired with pendingUploads by position through zip, which stops at the
        // shorter list.
        attachmentsUploads.map {
            // "-1" marks an attachment without an id
            val id = if (it.id == "-1") currentUser.nextId() else it.id
            (attachmentDao as AttachmentDao).insert(Attachment(
                    id,
                    it.serverId,
                    it.localFileId,
                    it.name,
                    it.mimeType,
                    it.mediaType,
                    it.fileSize,
                    it.createdAt,
                    downloadUrl = it.downloadUrl,
                    thumbnailUrl = it.thumbnailUrl,
                    storage = AttachmentStorage.LOCAL_BLOB_STORAGE,
                    inAnotherMessage = true))
            // The copy carries the id actually inserted, which is the one linked and assigned
            // below.
            it.copy(id = id)
        }
                .filter { it != Attachment.EMPTY }
                .zip(pendingUploads)
                .forEach { (attachment, upload) ->
                    (messageAttachmentDao as MessageAttachmentDao).insert(MessageAttachment(savedMessage.id, attachment.id))
                    if (uploads.assignAttachment(attachment.id, upload.fileUpload.id) != 1) {
                        throw DbException("Error assigning upload to attachment")
                    }
                }
    }

    /**
     * Resolves ids before upserting. A row found by serverId keeps its stored id, "-1" gets a
     * fresh id and any other id is kept; messages with a serverId become DELIVERED. Example: id
     * "-1" with serverId "s7" matching stored id "42" is upserted as "42" and DELIVERED. Callers
     * index the result in input order.
     */
    fun saveMessages(messages: List<MessageEntity>): List<MessageEntity> {
        val dao = messageDao as MessageDao
        val messagesCopy = messages.map { message ->
            // get previous state of message
            val serverItem = message.serverId?.let { dao.getByServerId(it) }
            message.copy(
                    id = when {
                        // if message exists preserve id
                        serverItem != null && serverItem != MessageEntity.EMPTY -> serverItem.id
                        // set a new id if the message has none
                        message.id == "-1" -> (idHolder as IdHolder).nextId()
                        else -> message.id
                    },
                    syncingState = if (message.serverId != null) SyncingState.DELIVERED else message.syncingState
            )
        }

        return dao.upsertMessages(messagesCopy)
    }

    /**
     * Saves the messages, logs through Timber when the saved count differs, inserts the contacts,
     * and then either refreshes each message's stored attachments in place or replaces its links
     * with new rows.
     */
    fun saveMessagesWithAttachments(
            contacts: List<*>,
            messagesWithAttachments: Map<MessageEntity, List<Attachment>?>): List<MessageEntity> {
        val attachmentLinks = messageAttachmentDao as MessageAttachmentDao
        val attachmentStore = attachmentDao as AttachmentDao
        // save
        val savedMessages = saveMessages(messagesWithAttachments.keys.toList())
        if (messagesWithAttachments.size != savedMessages.size) {
            timber.log.Timber.e(IllegalStateException("Messages: ${messagesWithAttachments.size}, but saved messages: ${savedMessages.size}"))
        }

        (contactDao as ContactDao).insertContacts(contacts)

        // assign attachments
        for ((index, message) in messagesWithAttachments.keys.withIndex()) {
            val attachmentsNonNull = messagesWithAttachments[message] ?: emptyList()
            // Attachments are looked up by the id returned from saveMessages for this message.
            val messageId = savedMessages.getOrNull(index)?.id ?: message.id
            val storedAttachments = attachmentStore.getByMessage(messageId)
            // Each stored attachment is paired with the first incoming one that has the same
            // fileSize and name.
            val messageAttachments = storedAttachments.map { oldAttachment ->
                oldAttachment to attachmentsNonNull.firstOrNull {
                    it.fileSize == oldAttachment.fileSize && it.name == oldAttachment.name
                }
            }
            // Reuse needs a one-to-one match: equal counts, no repeated pairing on either side and
            // no unmatched stored attachment. Example: stored [a.jpg 10, b.jpg 20] with incoming
            // [b.jpg 20, a.jpg 10] match, but incoming [a.jpg 10, a.jpg 10] fails because b.jpg
            // gets no partner.
            if (messageAttachments.size == attachmentsNonNull.size &&
                    messageAttachments.size == storedAttachments.size &&
                    messageAttachments.map { it.first }.distinct().size == attachmentsNonNull.size &&
                    messageAttachments.map { it.second }.distinct().size == attachmentsNonNull.size &&
                    messageAttachments.map { it.second }.filterNotNull().size == attachmentsNonNull.size) {
                // reattach existing data
                messageAttachments.forEach { (oldAttachment, attachment) ->
                    attachmentStore.assignFile(
                            oldAttachment.id,
                            attachment?.serverId ?: oldAttachment.serverId ?: "",
                            attachment?.downloadUrl ?: oldAttachment.downloadUrl ?: ""
                    )
                }
                continue
            }

            // replace the stored attachments of the message
            attachmentLinks.deleteByMessage(messageId)
            attachmentsNonNull.forEach { attachment ->
                val copy = attachment.copy(id = (idHolder as IdHolder).nextId())
                attachmentStore.insert(copy)
                attachmentLinks.insert(MessageAttachment(messageId, copy.id))
            }
        }
        return savedMessages
    }

    /**
     * Takes the key after the last page, or null when storage.K is true and D is zero or less. A
     * null key feeds the empty Page.L into onPageResult instead of loading. Otherwise APPEND is
     * marked r0_2.b and j0 is launched on the idHolder scope with attachmentDao as dispatcher.
     */
    fun onAppend() {
        val storage = uploadDao as E1_2
        val key: Any? = if (storage.K && storage.D <= 0) null else (storage.e.last() as Page<*, *>).nextKey
        val loadType = LoadType.APPEND
        if (key == null) {
            onPageResult(loadType, Page.L)
            return
        }
        (loadStates as i_2).a(loadType, r0_2.b)
        val config = messageDao as z1_2
        val params = T1_2(config.c, config.a, key)
        (idHolder as CoroutineScope).launch(attachmentDao as CoroutineDispatcher, block = j0(this, params, loadType, null))
    }

    fun onPrepend() {
        val storage = uploadDao as E1_2
        val key: Any? = if (storage.K && storage.i + storage.I <= 0) null else (storage.e.first() as Page<*, *>).prevKey
        val loadType = LoadType.PREPEND
        if (key == null) {
            onPageResult(loadType, Page.L)
            return
        }
        (loadStates as i_2).a(loadType, r0_2.b)
        val config = messageDao as z1_2
        val params = U1(config.c, config.a, key)
        (idHolder as CoroutineScope).launch(attachmentDao as CoroutineDispatcher, block = j0(this, params, loadType, null))
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        fun logJson(tag: String, json: JSONObject) {
            // Prefix and JSON text are joined and logged at debug level only when debug logging is
            // enabled for TAG.
            val builder = StringBuilder("$tag$json")

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, builder.toString(), null)
            }
        }
    }
}
