/*
 * A chat screen for one channel, whose id comes from the intent extra "channelId" (an empty string
 * when that extra is missing). onCreate loads the channel into the view model and inflates the
 * binding. It then wires the chat box's send, record, gallery, files, keyboard-content and camera
 * handlers, sets up the message list and the pending-upload strip, and observes the view model's
 * LiveData to keep the views current. The file and camera pickers answer through onActivityResult,
 * and the record button answers through onRequestPermissionsResult; both end in view-model calls
 * that add attachments or start a recording. onStop marks the channel read, while subclasses
 * supply initializeUi and may override channelType and updateChannel.
 */
package app.chat2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.content2.ChannelCallbacks
import app.chat2.AttachmentViewModel as ChannelViewModel
import app.chat.compose.ScrollBehavior
import app.callbacks.LinkClickListener
import app.callbacks.SettingsMarker
import app.callbacks.TextCallback
import app.channel.model.ChannelWithContactsModel
import app.remote.AttachmentRepository
import app.data.ChannelRepository
import contacts.ContactRepository
import app.data.MessageRepository
import app.repository.UserRepository
import app.databinding.ChatScreenBindingImpl
import app.files.resolveFileUri
import app.files.toContentUri
import app.links.openLink
import app.model2.Attachment
import app.model2.Contact
import app.model2.FileUpload
import app.paging.PagedListStateDelegate
import app.sync.ModelSyncer
import app.text.StringResource
import app.ui.hideKeyboard
import app.lifecycle2.ContactMatcher as FormValidation
import utils.dpToPx
import app.util.showDialog
import app.recycler.SpacingItemDecoration
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.paging.UIPagedListState
import java.io.File
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.Job
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract: a subclass must supply initializeUi, which runs on every tap of the root layout. The
 * activity passes itself as the callback object for the message adapter, the attachment adapter,
 * the chat box and the dialogs.
 */
abstract class ChannelActivity : BaseAudioActivity(), FileUploadListener, TextCallback, AppSettingsSerializer, EmitContinuation, SettingsMarker, LinkClickListener {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatScreenBindingImpl

    var job: Job? = null

    /**
     * Set from the channel's isFlagged in updateChannel, with null read as false.
     */
    var isChannelFlagged = false

    /**
     * True only when the current member exists and its role equals 1; a null member gives false.
     */
    var isAdminView = false

    /**
     * Registered in onCreate, as the Activity Result API requires registration before the activity
     * starts. The gallery handler launches it.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    @Inject
    lateinit var channelRepository: ChannelRepository

    @Inject
    lateinit var channelCallbacks: ChannelCallbacks

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var notificationRemover: NotificationRemover

    @Inject
    lateinit var modelSyncer: ModelSyncer

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * updateChannel uses this to check the channel's contacts and hands its storage to the chat
     * box.
     */
    @Inject
    lateinit var contactUtils: FormValidation

    /** Builds the adapter of the pending uploads over the chat box (its close buttons come back to [onFileUploadClicked]). */
    @Inject
    lateinit var attachmentAdapterFactory: app.di.ViewModelFactory

    /** The message rows' avatars and their text's markdown (MessageViewHolders). */
    @Inject
    lateinit var avatarImageLoader: app.images.AvatarImageLoader

    @Inject
    lateinit var markwon: io.noties.markwon.Markwon

    /**
     * Lazy, so the intent is read on first use, which is in onCreate. Every channel lookup, read
     * mark and leave call on this screen uses this one value.
     */
    val channelId: String by lazy {
        this.intent.getStringExtra("channelId") ?: ""
    }

    /** [channelId], as the activity lifecycle tracker reads the active channel. */
    fun channelId(): String = channelId

    /**
     * Scoped to this activity by the viewModels() delegate, so it outlives configuration changes
     * while the views and observers are rebuilt.
     */
    val viewModel: ChannelViewModel by viewModels()

    /**
     * GROUP unless a subclass overrides it.
     */
    open val channelType: ChannelType = ChannelType.GROUP

    /**
     * Built on first use in onCreate, where its viewHolderFactory is set before the list receives
     * it.
     */
    val messageAdapter: ChannelMessageAdapter by lazy {
        ChannelMessageAdapter(this, this, this, this, viewModel.featureManager)
    }

    /**
     * reverseLayout is true, so position 0 is drawn at the bottom. This is why the scroll-down
     * button scrolls to position 0.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
    }

    /**
     * Its scrollBehavior is set to SCROLL_TO_LAST_MESSAGE after a send and after a sent recording.
     * It is attached to the view model in onCreate.
     */
    private val messageListScroller: MessageListScroller by lazy {
        MessageListScroller(this)
    }

    /**
     * Created by the bare read at the end of onCreate; it takes the activity at construction.
     */
    val channelLifecycleObserver: ChannelLifecycleObserver by lazy {
        ChannelLifecycleObserver(this)
    }

    /**
     * Its clicked method becomes the chat box's send handler.
     */
    private val messageSendController: MessageSendController by lazy {
        MessageSendController(this)
    }

    private val messageLifecycleObserver: MessageLifecycleObserver by lazy {
        MessageLifecycleObserver(this)
    }

    private val messageItemDecoration: MessageItemDecoration by lazy {
        MessageItemDecoration(this)
    }

    /**
     * Supplies the chat box's onMessageTextChanged callback.
     */
    private val messageTextHandler: MessageTextHandler by lazy {
        MessageTextHandler(this)
    }

    /**
     * Horizontal and not reversed: the strip of pending uploads reads left to right.
     */
    private val attachmentLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The factory receives the activity twice, as the adapter's two callback arguments.
     */
    private val attachmentAdapter: AttachmentAdapter by lazy {
        attachmentAdapterFactory.create(this, this)
    }

    /**
     * Results go to the callback registered in onCreate, which accepts at most 2 items.
     */
    private val chooseFromGalleryClickHandler: () -> Unit = {
        activityResultLauncher.launch(PickVisualMediaRequest())
    }

    /**
     * Request code 102 is matched in onActivityResult. EXTRA_ALLOW_MULTIPLE lets a multi-pick come
     * back as clipData instead of data.
     */
    private val chooseFromFilesClickHandler: () -> Unit = {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, 102)
    }

    /**
     * A content Uri inserted from the keyboard is added as it is, with no path conversion, unlike
     * the 101 and 103 results.
     */
    private val chooseFileFromKeyboardHandler: (Uri) -> Unit = { uri ->
        viewModel.addAttachment(uri)
    }

    /** The file that the camera writes the photo of the last camera button tap into. */
    private var cameraFile: File? = null

    /**
     * Each tap makes a new cache file with a random UUID, so an earlier photo is not overwritten.
     * The camera receives a content Uri with read and write grants, and its answer comes back
     * under request code 103.
     */
    private val takePictureHandler: () -> Unit = {
        val file = File(cacheDir, "camera-" + UUID.randomUUID() + ".jpg").also { cameraFile = it }
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, toContentUri(this, Uri.fromFile(file)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 103)
    }

    /**
     * The answer arrives in onRequestPermissionsResult under code 200. From there
     * audioPermissionGranted feeds the observer that names the voice file.
     */
    private val startRecordingClickHandler: () -> Unit = {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 200)
    }

    /**
     * true discards the recording, false sends it.
     */
    private val stopRecordingClickHandler: (Boolean) -> Unit = { cancel ->
        stopRecording(cancel)
    }

    private val removeReplyingToMessageClickHandler: () -> Unit = {
        viewModel.clearReplyingToMessage()
    }

    /**
     * After a send, the next list update scrolls to the newest message.
     */
    private val sendButtonClickDoneHandler: () -> Unit = {
        messageListScroller.scrollBehavior = ScrollBehavior.SCROLL_TO_LAST_MESSAGE
    }

    /**
     * One recorder serves the whole activity. stopRecording resets it after a failed stop so it
     * can be used again.
     */
    val mediaRecorder: MediaRecorder by lazy {
        MediaRecorder()
    }

    /**
     * Each assignment is handed to PagedListStateDelegate, which is built with the three show
     * methods further down.
     */
    var pagedListUIState: UIPagedListState by PagedListStateDelegate(::showLoadingState, ::showEmptyState, ::showFilledState)

    /**
     * Runs on every tap of the root layout (see onCreate).
     */
    abstract fun initializeUi()

    fun onRetryAttachmentClicked(attachment: Attachment) {
        viewModel.retryAttachment(attachment)
    }

    /**
     * Passes the activity along with the attachment to the view model.
     */
    fun onRemoveAttachmentClicked(attachment: Attachment) {
        viewModel.removeAttachment(attachment, this)
    }

    /**
     * If opening the contact throws, an observer is added for the unavailable message. Each
     * failure replaces the observer added by the one before.
     */
    fun onContactClicked(contact: Contact) {
        try {
            navigator.openContact(contact.id, true)
        } catch (e: Exception) {
            viewModel.contactUnavailableMessage.removeObservers(this)
            viewModel.contactUnavailableMessage.observe(this) { messageRes: Int ->
                showMessage(messageRes)
            }
        }
    }

    /**
     * The channel is closed when isDeleted is true, or when it is false or null and the contacts
     * fail the check. finish() only schedules the close, so the chat box and both flags below are
     * still updated.
     */
    open fun updateChannel(channelWithContacts: ChannelWithContactsModel) {
        val channel = channelWithContacts.channel
        val contacts = channelWithContacts.contacts

        if (channel.isDeleted != true) {
            if (!contactUtils.isValid(contacts)) {
                finish()
            }
        } else {
            finish()
        }

        binding.chatBox.updateUIBasedOnContacts(contactUtils.storage, contacts)

        isChannelFlagged = channelWithContacts.channel.isFlagged ?: false
        isAdminView = channelWithContacts.currentMember?.role == 1
    }

    /**
     * Picks the texts from isServiceMessage. For a service message the title and the positive
     * button share one string; for a user, the block texts are used. The negative button is always
     * the report-spam text, and whatever the dialog returns is shown as a message.
     */
    fun showMenuOptionDialog(isServiceMessage: Boolean) {
        binding.chatBox.hideKeyboard()
        val titleRes = if (isServiceMessage) R.string.menu_option_service_message else R.string.menu_option_block_user
        val messageRes = if (isServiceMessage) R.string.menu_option_service_message_summary else R.string.menu_option_block_user_summary
        val positiveRes = if (!isServiceMessage) R.string.menu_option_block_user_confirm else R.string.menu_option_service_message
        showDialog(
            viewModel.messageDialogs,
            StringResource(emptyArray(), titleRes),
            StringResource(emptyArray(), messageRes),
            StringResource(emptyArray(), positiveRes),
            StringResource(emptyArray(), R.string.menu_option_report_spam)
        ).observe(this) { resultRes: Int ->
            showMessage(resultRes)
        }
    }

    /**
     * An empty observer is attached to the returned LiveData; the result is not read.
     */
    fun showMessage(messageRes: Int) {
        viewModel.messageDialogs.showMessageDialog(messageRes).observe(this) { }
    }

    /**
     * The message input comes back before the stop is tried, so it returns on failure too.
     */
    fun stopRecording(cancel: Boolean) {
        binding.chatBox.showMessageInput()

        try {
            // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded; that
            // case lands in the catch, which shows an error and resets the recorder.
            this.mediaRecorder.stop()
            // A cancelled recording returns here, so neither the send nor the scroll happens.
            if (cancel) {
                viewModel.cancelRecording()
                return
            }
            viewModel.sendRecording()
            messageListScroller.scrollBehavior = ScrollBehavior.SCROLL_TO_LAST_MESSAGE
        } catch (e: Exception) {
            showMessage(R.string.recording_error)
            this.mediaRecorder.reset()
        }
    }

    /**
     * While a recording runs, pausing the screen cancels it instead of sending it.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.isRecording.value == true) {
            stopRecording(true)
        }
    }

    /**
     * Leaving the chat counts as having read it: the channel's unread counts go then, not before, as
     * the unread marker and the channel's state follow them while the chat shows; the server is told
     * through the app's read sender.
     */
    override fun onStop() {
        super.onStop()
        viewModel.launch(block = MarkAllReadJob(viewModel, channelId))
        (application as com.quaranix.messenger.android.CoyoApplication).channelReadSender.reads
            .onNext(app.model2.SendChannelRead(channelId, viewModel.sharedPrefsStorage.getUserId()))
    }

    /**
     * Code 200 comes only from startRecordingClickHandler. On a grant, true is posted. A denial,
     * or empty results (as from an interrupted request), posts nothing. Any other request code
     * posts false.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.audioPermissionGranted.postValue(true)
            }
            return
        }
        viewModel.audioPermissionGranted.postValue(false)
    }

    /**
     * An exception from openLink goes to the error handler, whose errorMessages observer in
     * onCreate shows it in a dialog.
     */
    override fun onLinkClicked(url: String) {
        try {
            openLink(linkHandler, url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onFileUploadClicked(upload: FileUpload) {
        viewModel.cancelUpload(upload)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including cancelled ones, before the result code is checked.
        lockManager.skipNextLock()

        // A cancelled or failed pick adds nothing and goes to the superclass.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (requestCode) {
            // The Uri is resolved to a file path and the path is parsed back into a Uri. A null
            // path adds nothing, and a parse failure is only logged.
            101 -> {
                data?.data?.let { uri ->
                    val path = resolveFileUri(this, uri).path
                    if (path != null) {
                        try {
                            viewModel.addAttachment(Uri.parse(path))
                        } catch (exception: Exception) {
                            Timber.d("Uri could not be parsed")
                        }
                    }
                }
            }

            // The result of chooseFromFilesClickHandler. Items in clipData win: picking three
            // files gives an itemCount of 3 and three addAttachment calls. Otherwise the single
            // data Uri is added, if present.
            102 -> {
                data?.let { intent ->
                    if ((intent.clipData?.itemCount ?: 0) > 0) {
                        intent.clipData?.let { clipData ->
                            for (i in 0 until clipData.itemCount) {
                                viewModel.addAttachment(clipData.getItemAt(i).uri)
                            }
                        }
                    } else {
                        intent.data?.let {
                            viewModel.addAttachment(it)
                        }
                    }
                }
            }

            103 -> {
                // The photo is the file handed to the camera, else the Uri that the camera returns.
                // A missing Uri or a Uri without a path adds nothing. A failed conversion is
                // logged and dropped, so the screen stays open.
                (cameraFile?.let { Uri.fromFile(it) } ?: data?.data)?.let { uri ->
                    val path = uri.path
                    if (path != null) {
                        try {
                            viewModel.addAttachment(toContentUri(this, Uri.fromFile(File(path))))
                        } catch (exception: Exception) {
                            Timber.d("Uri could not be parsed")
                        }
                    }
                }
            }

            else -> {
                // Request codes not handled here go to the superclass.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The channel load starts before any observer below is attached.
        viewModel.loadChannel(channelId)

        // The picker returns at most 2 items. A cancelled pick returns an empty list, which adds
        // nothing.
        this.activityResultLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(2)) { uris ->
            uris.forEach { viewModel.addAttachment(it) }
        }

        // The view model can close the screen through this event.
        viewModel.finishEvent.observe(this) { finish() }

        // Inflated before any binding use below, and set as the content view right away.
        this.binding = ChatScreenBindingImpl.inflate(layoutInflater)
        this.setContentView(this.binding.root)

        val toolbar = this.binding.toolbar
        setSupportActionBar(toolbar)
        // The keyboard is hidden before the screen closes.
        toolbar.setNavigationOnClickListener {
            toolbar.hideKeyboard()
            finish()
        }

        // Each tap of the root layout reruns the subclass's initializeUi.
        this.binding.rootLayout.setOnClickListener { initializeUi() }

        this.binding.chatBox.initialize(
            sendButtonClickHandler = messageSendController::clicked,
            startRecordingClickHandler = startRecordingClickHandler,
            stopRecordingClickHandler = stopRecordingClickHandler,
            onMessageTextChanged = messageTextHandler.onMessageTextChanged,
            chooseFromGalleryClickHandler = chooseFromGalleryClickHandler,
            chooseFromFilesClickHandler = chooseFromFilesClickHandler,
            chooseFileFromKeyboardHandler = chooseFileFromKeyboardHandler,
            takePictureHandler = takePictureHandler,
            sendButtonClickDoneHandler = sendButtonClickDoneHandler,
            scope = this
        )

        // The strip starts hidden; the getFileUploads observer below shows it once the list is not
        // empty.
        this.binding.attachmentList.apply {
            visibility = View.GONE
            setBackgroundColor(context.getColor(R.color.chat_background))
            layoutManager = attachmentLayoutManager
            addItemDecoration(SpacingItemDecoration(dpToPx(4), true, 0))
            adapter = attachmentAdapter
        }

        // Set before the adapter is attached to the list, so the first rows are built through it.
        messageAdapter.viewHolderFactory = MessageViewHolders(this)
        this.binding.messageList.apply {
            setBackgroundColor(context.getColor(R.color.chat_background))
            layoutManager = linearLayoutManager
            adapter = messageAdapter
            addItemDecoration(messageItemDecoration)
            // Zero change and move durations make updated rows redraw in place without animation.
            itemAnimator?.apply {
                changeDuration = 0L
                moveDuration = 0L
            }
        }

        // Position 0 is the bottom row, because the layout is reversed.
        this.binding.scrollDownButton.setup {
            binding.messageList.scrollToPosition(0)
        }
        // The button shows while the list can scroll down to newer messages: set here, before the list has any
        // items, then again on each scroll of the list (a layout that changes the shown rows counts as one).
        this.binding.scrollDownButton.visibility =
            if (this.binding.messageList.canScrollVertically(1)) View.VISIBLE else View.GONE
        this.binding.messageList.setOnScrollChangeListener { list, _, _, _, _ ->
            binding.scrollDownButton.visibility = if (list.canScrollVertically(1)) View.VISIBLE else View.GONE
        }

        this.binding.replyingToMessageView.removeReplyingToMessageClickHandler = removeReplyingToMessageClickHandler

        // The flag is true only on a first creation, not after the activity is recreated from
        // saved state.
        messageListScroller.attach(viewModel, savedInstanceState == null)

        // A change in the previews preference rebinds every message row.
        this.modelSyncer.showPreviewsPreferences.observe(this) {
            messageAdapter.notifyDataSetChanged()
        }
        viewModel.scrollToMessageEvent.observe(this) { position: Int ->
            binding.messageList.scrollToPosition(position)
        }
        viewModel.messages.observe(this) { messages ->
            messageAdapter.submitList(messages)
        }
        // Each change of the channel or its contacts reruns updateChannel, which may close the
        // screen.
        viewModel.getChannelWithContacts(channelId).observe(this) { channelWithContacts ->
            updateChannel(channelWithContacts)
        }
        // Each change of the channel rebuilds the options menu.
        viewModel.getChannel(channelId).observe(this) {
            invalidateOptionsMenu()
        }
        viewModel.errorHandler.errorMessages.observe(this) { messageRes: Int ->
            showMessage(messageRes)
        }
        viewModel.getFileUploads(channelId).observe(this) { uploads ->
            attachmentAdapter.submitList(uploads)
            binding.attachmentList.visibility = if (uploads.isEmpty()) View.GONE else View.VISIBLE
            // With a file waiting, the chat box's button sends even without text.
            binding.chatBox.attachmentsAvailable = uploads.isNotEmpty()
        }
        viewModel.openUrlEvent.observe(this) { url: String ->
            onLinkClicked(url)
        }
        // The screen stays on while a recording runs and is released when it ends.
        viewModel.isRecording.observe(this) { isRecording ->
            if (isRecording == true) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // The record button's microphone answer: granted on an idle screen, a new voice file is named (ChatActionSupplier kind 5).
        viewModel.audioPermissionGranted.observe(this) { granted ->
            if (granted == true && viewModel.isIdle.value == true) {
                // For example "voicemessage-" plus a random UUID plus ".m4a"; a fresh name per
                // recording keeps earlier files intact.
                viewModel.recordingFilePath.value = "voicemessage-" + UUID.randomUUID() + ".m4a"
            }
        }
        // A new voice file starts the recording into it, with the chat box's recording bar shown.
        viewModel.recordingUri.observe(this) { path ->
            binding.chatBox.showRecording()
            // Setting this also keeps the screen on (see the observer above) and makes onPause
            // cancel the recording.
            viewModel.isRecording.value = true
            // The recording start runs on Dispatchers.IO, off the main thread, with the activity
            // and the path.
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(Dispatchers.IO, block = StartRecordingLambda(this, path, null) as suspend CoroutineScope.() -> Unit)
        }
        // New read receipts rebind every row.
        viewModel.readReceipts.observe(this) {
            messageAdapter.notifyDataSetChanged()
        }
        // The reply bar shows while a message is set. Its text is replaced only when that message
        // has text, converted to plain text.
        viewModel.replyingToMessage.observe(this) { message ->
            binding.replyingToMessageView.visibility = if (message == null) View.GONE else View.VISIBLE
            message?.message?.message?.let { binding.replyingToMessageView.setReplyingToText(app.chat.ui.ViewUtils.toPlainText(it)) }
        }
        // Each draft from the view model replaces the chat box's text.
        viewModel.draftMessage.observe(this) { draft: String ->
            binding.chatBox.setMessageText(draft)
        }

        this.notificationRemover.removeNotifications()

        // Reading these lazy properties creates them.
        channelLifecycleObserver
        messageLifecycleObserver
    }

    /** The attachment strip's adapter, as the strip's scroll after an item animation reads it. */
    val contactAdapter: AttachmentAdapter get() = attachmentAdapter

    /** The views are set up in [onCreate], once the binding is inflated; nothing is left for this hook. */
    override fun initViews() {
    }

    /** A link in a message's text (the text callback hands its URL) opens as a tapped link does. */
    override fun onText(url: String) = onLinkClicked(url)

    // The message list's paged state: the loading indicator while the first page loads, the empty
    // text for a channel without messages, else the list.
    override fun showLoadingState() = showListState(loading = true, empty = false)

    override fun showEmptyState() = showListState(loading = false, empty = true)

    override fun showFilledState() = showListState(loading = false, empty = false)

    /**
     * (true, false) shows the indicator and hides the list; (false, true) shows the empty text and
     * hides the list; (false, false) shows only the list.
     */
    private fun showListState(loading: Boolean, empty: Boolean) {
        binding.loadingIndicator.setVisible(loading)
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        binding.messageList.visibility = if (loading || empty) View.GONE else View.VISIBLE
    }

    /**
     * Asks before leaving the channel: a group is left, a single chat is archived (the texts of the
     * channel details screen's leave dialog). On the confirming button the user leaves it and the
     * screen closes.
     */
    fun showLeaveDialog(isGroupChannel: Boolean) {
        binding.chatBox.hideKeyboard()
        // The confirm text is kept so the result can be matched: only a result equal to it leaves
        // the channel.
        val confirmRes = if (isGroupChannel) 2131952599 else 2131952554
        showDialog(
            viewModel.messageDialogs,
            StringResource(emptyArray(), 0),
            StringResource(emptyArray(), if (isGroupChannel) 2131952241 else 2131952238),
            StringResource(emptyArray(), confirmRes),
            StringResource(emptyArray(), 2131952562)
        ).observe(this) { resultRes: Int ->
            if (resultRes == confirmRes) viewModel.leaveChannel(channelId)
        }
    }

    /**
     * A long-pressed message's options in a bottom sheet, picked by [AttachmentMenuProvider] from the
     * state of its attachment's transfer.
     */
    fun showMessageOptions(message: app.chat.ChannelMessage) {
        // The options depend on the attachment's transfer state, so the sheet waits for the first
        // state value.
        val state = viewModel.fileTransferManager.observeAttachmentState(message.attachment)
        state.observe(this, object : androidx.lifecycle.Observer<app.sync.SocketState> {
            override fun onChanged(value: app.sync.SocketState) {
                // The observer removes itself on the first value, so one long press opens one
                // sheet.
                state.removeObserver(this)
                // A message without text gives an empty string, for both forward and copy.
                val text = message.message.message.orEmpty()
                val options = AttachmentMenuProvider(
                    messageAdapter, message,
                    ItemOption(R.string.label_reply, R.drawable.ic_message_reply) { viewModel.replyingToMessage.value = message },
                    ItemOption(R.string.message_option_forward, R.drawable.ic_message_forward) { share(Intent().setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)) },
                    ItemOption(2131952580, 2131231114, 2132017456) { confirmDelete(message) },
                    ItemOption(R.string.message_option_copy, R.drawable.ic_message_copy) {
                        // Copies the text as a plain clip, using the text itself as the clip's
                        // label.
                        getSystemService(android.content.ClipboardManager::class.java)!!.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
                    },
                    ItemOption(R.string.message_option_share, R.drawable.ic_message_share) {
                        val file = message.attachment.localUri ?: viewModel.fileTransferManager.buildCachePath(message.attachment)
                        share(Intent().setType(message.attachment.originalMimeType ?: "*/*")
                            .putExtra(Intent.EXTRA_STREAM, toContentUri(this@ChannelActivity, Uri.fromFile(File(file)))))
                    },
                    ItemOption(R.string.message_option_resend, R.drawable.ic_message_resend) { onRetryAttachmentClicked(message.attachment) },
                    ItemOption(R.string.message_option_open, R.drawable.ic_message_open) { AttachmentActionRunner(messageAdapter, message, 1)() },
                )(value)
                // The sheet is shown under the tag "message_options".
                ItemOptionsBottomSheet().also { it.options = options }.show(supportFragmentManager, "message_options")
            }
        })
    }

    /**
     * Sets ACTION_SEND on the given intent and wraps it in a chooser with no title.
     */
    private fun share(intent: Intent) = startActivity(Intent.createChooser(intent.setAction(Intent.ACTION_SEND), null))

    /**
     * Asks before deleting [message] (marked in the list until the dialog closes); on the confirming
     * button it is deleted on the server, then here.
     */
    private fun confirmDelete(message: app.chat.ChannelMessage) {
        // The row is marked before the dialog opens; the dismiss and cancel listeners receive the
        // activity.
        message.selected = true
        messageAdapter.f()
        val dialogs = viewModel.messageDialogs
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setMessage(dialogs.text(StringResource(emptyArray(), 2131952580)))
            .setPositiveButton(dialogs.text(StringResource(emptyArray(), 2131952580))) { _, _ ->
                viewModel.launch(block = DeleteMessageJob(viewModel, message.message.serverId ?: message.message.id))
            }
            .setNegativeButton(dialogs.text(StringResource(emptyArray(), 2131952562)), null)
            .setOnDismissListener(DialogDismissListener(this))
            .setOnCancelListener(DialogCancelListener(this))
            .show()
    }

    /** The group screen's leave item (true: a group). */
    fun showTitle(isGroupChannel: Boolean) = showLeaveDialog(isGroupChannel)

    /** The single chat's archive item (false: not a group). */
    fun openDetails(isGroupChannel: Boolean) = showLeaveDialog(isGroupChannel)
}
