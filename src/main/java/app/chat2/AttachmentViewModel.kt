package app.chat2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.paging.PagedList
import app.content2.ChatRepository
import app.chat.ChannelDaoWrapper
import app.dates.isSameDayOfYear
import app.deeplink.FeatureFlags
import app.info.Boundary as MessageHeaderType
import app.info.ContactRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.ContactMatcher
import app.lifecycle2.FileHelper
import app.lifecycle2.SingleEventLiveData
import app.lifecycle2.UuidGenerator
import app.message.MessageDaoWrapper
import app.channel.model.ChannelWithContactsModel
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.Channel
import app.model2.FileUpload
import app.model2.ChannelDraft
import app.model2.Message2
import app.persistence.ItemDao
import app.model2.MessageContactAttachment
import app.model2.SyncingState
import app.chat.AppPreferences
import app.chat.MessageItem
import app.messaging.AttachmentDaoWrapper
import app.sync.AttachmentManager
import app.sync.UploadManager
import app.text.TimeRenderer
import analytics.CacheListener
import feature.error.ErrorViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import org.joda.time.DateTime
import db.flow.pagedMessagesQuery

/**
 * Channel updates are held back this many milliseconds before they reach the UI.
 */
private const val UI_UPDATE_DEBOUNCE_MS = 150L

// 1 GiB
private const val MAX_ATTACHMENT_SIZE_IN_BYTES = 1073741824L

private const val MESSAGE_PAGE_SIZE = 30

/**
 * Drives the attachment and voice-recording screen for one channel. Coroutines run on
 * dbDispatcher, and Rx results are delivered on mainThreadScheduler.
 */
class AttachmentViewModel(
        val voiceRecordingFilePath: String,
        val sharedPrefsStorage: AppPreferences,
        private val mainThreadScheduler: Scheduler,
        private val dbScheduler: Scheduler,
        private val dbExecutor: Executor,
        val errorHandler: ErrorViewModel,
        private val uniqizer: UuidGenerator,
        val fileUploader: UploadManager,
        val fileTransferManager: AttachmentManager,
        val attachmentDaoWrapper: AttachmentDaoWrapper,
        private val timeRenderer: TimeRenderer,
        private val contactUtils: ContactMatcher,
        val messageDaoWrapper: MessageDaoWrapper,
        val channelDaoWrapper: ChannelDaoWrapper,
        val contactRepository: ContactRepository,
        private val dbDispatcher: CoroutineContext,
        val featureManager: FeatureFlags,
        val channelsRepository: ChatRepository,
        val translationsRepository: CacheListener,
        private val fileHelper: FileHelper,
        private val mixpanelManager: AnalyticsTracker,
        savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    /**
     * If the saved state has no "channelId", this is an empty string and is used in every query as
     * is.
     */
    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    private var job: CompletableJob = SupervisorJob()

    /**
     * Because this is a SupervisorJob, one failed upload or store does not cancel the other
     * coroutines launched here.
     */
    override val coroutineContext: CoroutineContext get() = dbDispatcher + job

    val isRecording = MutableLiveData<Boolean>().apply { value = false }
    val isIdle = MutableLiveData<Boolean>().apply { value = true }

    val recordingFilePath = MutableLiveData<String>()
    /**
     * The recorded file name is resolved against the recording directory. For example, directory
     * "/rec" and name "a.m4a" give "/rec/a.m4a".
     */
    val recordingUri: LiveData<String> = recordingFilePath.map { path ->
        File(voiceRecordingFilePath, path).absolutePath
    }

    val uploadProgress = MutableLiveData<Int>()

    val fileTooLarge = MutableLiveData<Boolean>()

    /**
     * The paged query is built only on first access of value, and then reused.
     */
    val lazyFileTransfer: Lazy<LiveData<PagedList<MessageItem>>> = lazy {
        messageDaoWrapper.observePagedMessages(channelId)
    }

    fun uploadFile(uri: Uri) {
        // Only sizes strictly above 1 GiB (1073741824 bytes) are rejected, so a file of exactly
        // that size is uploaded.
        if (fileHelper.getSize(uri) > MAX_ATTACHMENT_SIZE_IN_BYTES) {
            fileTooLarge.value = true
        } else {
            // The upload id is generated before launching, so it is fixed even if the coroutine
            // starts later.
            val uploadId = uniqizer.generateUuid()
            launch {
                fileUploader.uploadFile(uploadId, channelId, uri, uploadProgress)
            }
        }
    }

    val voiceRecorder = SingleEventLiveData<MediaItemBase>()
    val isSending = MutableLiveData<Boolean>()
    /**
     * Each change in the unread count triggers a fresh load of the whole channel. LATEST keeps
     * only the newest value when the UI falls behind.
     */
    val channelState: LiveData<Channel> =
            channelDaoWrapper.observeUnreadCount(channelId, sharedPrefsStorage.getUserId())
                    .distinctUntilChanged()
                    .delay(UI_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                    .flatMap { loadChannel(channelId).toObservable() }
                    .observeOn(mainThreadScheduler)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData()
    val audioPlayer = SingleEventLiveData<String?>()

    private val disposables = CompositeDisposable()

    val title: LiveData<String> = translationsRepository.observeString(2131952239)
    val subtitle: LiveData<String> = translationsRepository.observeString(2131952616)

    // when the activity closes we have to close the ongoing audio recording
    override fun onCleared() {
        // The recording is discarded before the job is cancelled, so an unfinished file is not
        // left on disk.
        if (isRecording.value == true) {
            discardRecording()
        }
        job.cancel()
        // A fresh job replaces the cancelled one, so launch still works if this scope is used
        // again.
        job = SupervisorJob()
        // Invalidating the data source stops the paged list from loading more pages.
        lazyFileTransfer.value.value?.dataSource?.invalidate()
        disposables.clear()
    }

    fun sendRecording() {
        val filePath = recordingFilePath.value
        if (filePath != null) {
            // The stored record must exist before the upload starts, so both run one after the
            // other in the same coroutine.
            val uri = Uri.parse(recordingUri.value)
            val attachmentId = uniqizer.generateUuid()
            launch {
                attachmentDaoWrapper.storeVoiceMessage(attachmentId, channelId, uri, filePath)
                fileUploader.uploadFile(attachmentId, channelId, uri, uploadProgress)
            }
        }
    }

    fun discardRecording() {
        recordingUri.value?.let { path ->
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
        // postValue is used so this can be called from any thread.
        isRecording.postValue(false)
    }

    /**
     * Decides how much header a message shows next to its neighbour. The author and status are
     * shown unless both have the same contact, the same notification type and a settled syncing
     * state.
     */
    fun getHeaderType(
            messageAttachment: MessageContactAttachment,
            otherMessageAttachment: MessageContactAttachment
    ): MessageHeaderType {
        // With no neighbour, the full header is shown.
        if (otherMessageAttachment == MessageContactAttachment.EMPTY) {
            return MessageHeaderType.AuthorAndStatus
        }
        val otherMessage = otherMessageAttachment.message
        val message = messageAttachment.message
        if (otherMessageAttachment.contact != messageAttachment.contact) {
            return MessageHeaderType.AuthorAndStatus
        }
        if (otherMessage.notificationType != message.notificationType) {
            return MessageHeaderType.AuthorAndStatus
        }
        val syncingState = message.syncingState
        // Messages that are still sending or that failed always show the full header, so their
        // state stays visible.
        if (syncingState == SyncingState.NOT_DELIVERED || syncingState == SyncingState.SENDING) {
            return MessageHeaderType.AuthorAndStatus
        }
        // same author and type: the status is only repeated when the rendered time differs
        if (syncingState == otherMessage.syncingState &&
                DateTime(message.created).isSameDayOfYear(DateTime(otherMessage.created))) {
            return if (timeRenderer.formatTime(DateTime(otherMessage.created)) !=
                    timeRenderer.formatTime(DateTime(message.created))) {
                MessageHeaderType.Status
            } else {
                MessageHeaderType.None
            }
        }
        return MessageHeaderType.AuthorAndStatus
    }

    /**
     * A blank user id returns the default channel at once, and isIdle is left unchanged.
     */
    fun loadChannel(channelId: String): Single<Channel> {
        val userId = sharedPrefsStorage.getUserId()
        if (userId.isBlank()) {
            return Single.just(Channel.defaultInstance)
        }

        // marks the view model busy for as long as the channel is being loaded
        return Single.using(
                { isIdle.postValue(false) },
                { _: Unit -> channelsRepository.findChannelById(channelId, userId) },
                { _: Unit -> isIdle.postValue(true) })
    }

    /**
     * The user's unread count of the channel, as the chat's unread marker follows it; no stored
     * count, no emission.
     */
    fun observeChannel(channelId: String): LiveData<Int> {
        val userId = sharedPrefsStorage.getUserId()
        return channelDaoWrapper.observeUnreadCount(channelId, userId)
                .map { it.count }
                .distinctUntilChanged()
                .delay(UI_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .toFlowable(BackpressureStrategy.LATEST)
                .toLiveData()
    }

    fun observeChannelDetails(channelId: String): LiveData<Channel> {
        return channelDaoWrapper.observeChannelDetails(channelId)
                .map { it.channel }
                .distinctUntilChanged()
                .delay(UI_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .toFlowable(BackpressureStrategy.LATEST)
                .toLiveData()
    }

    /** The channel that the screen's uploads go to. */
    val targetId: String get() = channelId

    /**
     * The channel store and the database scheduler under the names the chat screen's observers read: the unread
     * label's message lookup subscribes on it, and Room refuses the main thread.
     */
    val channelRepository: ChannelDaoWrapper get() = channelDaoWrapper
    val scheduler: Scheduler get() = dbScheduler

    // Members that ChannelActivity calls on its view model (it names this class ChannelViewModel).
    val contactUnavailableMessage = MutableLiveData<Int>()
    /** The screen's dialogs (confirmations and messages), their texts translated. */
    val messageDialogs = app.util.MessageDialogs(translationsRepository)
    /** The message store, as the unread-divider observer looks a message's position up in it. */
    val repository: MessageDaoWrapper get() = messageDaoWrapper
    val finishEvent = SingleEventLiveData<Unit>()
    val scrollToMessageEvent = SingleEventLiveData<Int>()
    val openUrlEvent = SingleEventLiveData<String>()
    val draftMessage = MutableLiveData<String>()
    val replyingToMessage = MutableLiveData<MessageItem?>()
    /** The paged messages as the rows of the message list (each message is a list item). */
    @Suppress("UNCHECKED_CAST")
    val messages: LiveData<PagedList<ui.list.ListItem>> by lazy {
        lazyFileTransfer.value as LiveData<PagedList<ui.list.ListItem>>
    }

    fun addAttachment(uri: Uri) = uploadFile(uri)

    fun cancelRecording() = discardRecording()

    fun cancelUpload(upload: app.model2.FileUpload) = fileUploader.cancelUpload(upload)

    fun clearReplyingToMessage() {
        replyingToMessage.value = null
    }

    fun getChannel(channelId: String): LiveData<Channel> = observeChannelDetails(channelId)

    /** The channel with its members, for the screen's title and chat box. */
    fun getChannelWithContacts(channelId: String): LiveData<ChannelWithContactsModel> =
        channelDaoWrapper.observeChannelDetails(channelId)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    /** Uploads a message's attachment again after a failed upload. */
    fun retryAttachment(attachment: app.model2.Attachment) {
        fileTransferManager.enqueueUpload(attachment)
    }

    /**
     * Stores the typed text as the user's message with the uploads waiting in the chat box; the message sender
     * (ChannelScope) sends it once they are done, and the server's answer replaces the stored copy.
     */
    fun sendMessage(text: String) {
        val message = Message2(
            id = uniqizer.generateUuid(),
            channelId = channelId,
            message = text,
            created = System.currentTimeMillis(),
            contact = sharedPrefsStorage.getUserId(),
            syncingState = SyncingState.SENDING
        )
        launch {
            try {
                messageDaoWrapper.attachUploads(message)
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }

    /** The channel's draft store (channel_draft) on the chat database. */
    private val draftDao by lazy { ItemDao(channelDaoWrapper.chatDao.db) }

    /** The channel's stored draft (typed before, or shared into the app) goes back into the chat box. */
    init {
        launch {
            @Suppress("UNCHECKED_CAST")
            val drafts = androidx.room.util.performBlocking(draftDao.database, true, false, app.search.DbQueryRunner(channelId, 12)) as List<ChannelDraft>
            drafts.firstOrNull()?.let { draftMessage.postValue(it.draft) }
        }
    }

    /** Keeps the typed text as the channel's draft: stored the first time, updated after. */
    fun saveDraft(channelId: String, text: String) {
        launch {
            val draft = ChannelDraft(channelId, text)
            if (draftDao.insertAndGetId(draft) == -1L) draftDao.update(draft)
        }
    }

    /**
     * Stores a picked or recorded file as an upload of [channelId] and starts sending it through
     * the uploader's job for that upload.
     */
    private fun UploadManager.uploadFile(
        uploadId: String,
        channelId: String,
        uri: Uri,
        @Suppress("UNUSED_PARAMETER") progress: MutableLiveData<Int>
    ) {
        val upload = FileUpload(uploadId, uri.toString(), uri.toString().substringAfterLast('/'), created = System.currentTimeMillis())
        attachmentDaoWrapper.insertUpload(AttachmentFileUpload(AttachmentUpload(uploadId, null, channelId), upload))
        startUpload(upload)
    }

    /** Removes the downloaded copy of a message's attachment from the cache. */
    fun removeAttachment(attachment: app.model2.Attachment, @Suppress("UNUSED_PARAMETER") owner: androidx.lifecycle.LifecycleOwner) {
        launch { java.io.File(fileTransferManager.buildCachePath(attachment)).delete() }
    }

    /** The channel's uploads that no sent message holds yet, for the strip over the composer. */
    @Suppress("UNCHECKED_CAST")
    fun getFileUploads(channelId: String): LiveData<List<FileUpload>> {
        val dao = attachmentDaoWrapper.attachmentUploadDao
        return androidx.room.coroutines.createFlow(dao.__db, false, arrayOf("attachment_upload", "file_upload")) { connection ->
            (app.persistence.PendingUploadQuery(channelId, dao, 0)(connection) as List<AttachmentFileUpload>).map { it.fileUpload }
        }.asLiveData()
    }

    /** Emits whenever a member's unread count changes, so the rows redraw their read state. */
    val readReceipts: LiveData<Unit> by lazy {
        androidx.room.coroutines.createFlow(channelDaoWrapper.chatDao.db, false, arrayOf("unread_message_count")) { }.asLiveData()
    }

    /**
     * The channel's messages, newest first (the first commit's paged query), as list rows: one row for each
     * attachment of a message and one with no attachment for its text, with its sender, its side (the user's own
     * messages on the right) and how much header it shows next to the rows before and after it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MessageDaoWrapper.observePagedMessages(channelId: String): LiveData<PagedList<MessageItem>> {
        val dao = messageDao
        val query = androidx.sqlite.db.SimpleSQLiteQuery(pagedMessagesQuery(channelId))
        val factory = app.persistence.ObservableQueryFactory(6, dao, query) as androidx.paging.DataSource.Factory<Int, MessageContactAttachment>
        val userId = sharedPrefsStorage.getUserId()
        val rows = factory.mapByPage { page ->
            page.mapIndexed { index, row ->
                val before = page.getOrElse(index + 1) { MessageContactAttachment.EMPTY }
                val after = page.getOrElse(index - 1) { MessageContactAttachment.EMPTY }
                MessageItem(
                    row.message,
                    row.contact ?: app.model2.Contact.EMPTY,
                    getHeaderType(row, before),
                    getHeaderType(row, after),
                    if (row.message.contact == userId) app.info.Alignment.RIGHT else app.info.Alignment.LEFT,
                    row.attachment ?: app.model2.Attachment.EMPTY,
                )
            }
        }
        return androidx.paging.LivePagedListBuilder(rows, MESSAGE_PAGE_SIZE).setFetchExecutor(dbExecutor).build()
    }

    /** The answer to the record button's request for the microphone. */
    val audioPermissionGranted = MutableLiveData<Boolean>()

    /** Mutes the channel for the user, or unmutes it; the channel as the server then has it (stored). */
    fun toggleMute(channelId: String): Single<Channel> {
        val userId = sharedPrefsStorage.getUserId()
        return channelsRepository.toggleChannelMute(channelId, userId)
            .map { it.toChannel(userId) }
            .subscribeOn(dbScheduler)
            .observeOn(mainThreadScheduler)
    }

    /** The single chat's mute item: the channel's new mute state after toggling it. */
    fun loadMuteState(channelId: String): Single<Channel> = toggleMute(channelId)

    /** Takes the user out of the channel; the screen closes once the server agrees. */
    fun leaveChannel(channelId: String) {
        disposables.add(
            channelsRepository.removeUser(channelId, sharedPrefsStorage.getUserId())
                .subscribeOn(dbScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({ finishEvent.value = Unit }, { errorHandler.handle(it) })
        )
    }

    /** Pins the channel on top of the list (its channel_pin row; 1: pinned) or unpins it (0). */
    private fun setPinned(pinned: Boolean) {
        launch { channelDaoWrapper.channelDao.upsertPin(app.model2.ChannelPinned(channelId, if (pinned) 1 else 0)) }
    }

    // The pin and unpin items, under the names the group and the single chat call.
    fun clearChannel() = setPinned(true)

    fun resetChannel() = setPinned(false)

    fun launchClear() = setPinned(true)

    fun launchReset() = setPinned(false)

    /** What the user may do with the channel (the menu's mute and pin items). */
    val permissions: ChannelPermissions get() = ChannelPermissions(featureManager)

    class ChannelPermissions(private val features: FeatureFlags) {
        fun canMute(): Boolean = features.isMuteChannelEnabled

        fun canPin(): Boolean = features.isPinChannelEnabled
    }
}
