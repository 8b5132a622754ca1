package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.widget.doAfterTextChanged
import app.chat.AppPreferences
import app.chat.ui.MultiTextWatcher
import app.model2.Contact
import app.animation.ButtonAnimator
import app.chat.ChannelMessage
import app.chat.ui.BaseLinearLayout
import app.chat.ui.ChatBoxButtonAction
import app.chat.ui.ContentCommitListener
import app.chat.ui.ContentMarker
import app.deeplink.FeatureFlags
import app.di.SyncModule
import app.databinding.MessageComposerBinding as ChatBoxViewBinding
import io.noties.markwon.editor.MarkwonEditor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.ui.updateTypingState
import va.r_2

public class ChatBoxView : BaseLinearLayout {
    var replyingToMessage: ChannelMessage? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Injection runs once per instance and never in the layout editor, where the dependency
        // graph is not available.
        if (!isInEditMode && !attached) {
            attached = true
            inject()
        }

        val inflater = LayoutInflater.from(this.context)
        // the binding's inflate method takes either (inflater, parent, attachToParent) or (inflater, parent)
        val inflateMethod = r_2.m(ChatBoxViewBinding::class.java)
        // Both overloads attach the inflated layout to this view; the three-argument form is
        // passed true so the result is the same either way.
        binding = if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true) as ChatBoxViewBinding
        } else {
            inflateMethod.invoke(null, inflater, this) as ChatBoxViewBinding
        }
    }

    private fun inject() {
        // The component is reached through a cast chain on generatedComponent(), so the value it returns must
        // implement both ContentMarker and SyncModule or this throws ClassCastException.
        val component = ((generatedComponent() as ContentMarker) as SyncModule).appComponent
        markwonEditor = component.markwonEditorProvider.get()
        featureManager = component.createPreferencesStore()
    }

    @Inject
    lateinit var markwonEditor: MarkwonEditor

    @Inject
    lateinit var featureManager: FeatureFlags

    lateinit var scope: CoroutineScope
    @JvmField val binding: ChatBoxViewBinding

    var uploadingAttachments: Boolean = false

    /**
     * Changing this re-runs the text check so the send button reflects the new attachment state
     * without waiting for a keystroke.
     */
    var attachmentsAvailable: Boolean = false
        set(value) {
            field = value
            onTextChanged(binding.messageInput.text.toString())
        }

    var listener: ContentCommitListener? = null

    var onSendClicked: () -> Unit = {}

    var onMessageTextChanged: (String) -> Unit = {}

    /**
     * The backing field is never written, so reading message always yields the empty string; only
     * the input text changes.
     */
    var message: String = ""
        set(value) {
            binding.messageInput.setText(value)
        }

    var chatPartnerName: String = ""
        set(value) {
            field = value
            updateHint(binding.messageInput.text.toString())
        }

    private fun setSendButtonState(enabled: Boolean) {
        // Animating only on a state change avoids restarting the colour animation on every
        // keystroke while the button is already in the wanted state.
        if (enabled && !binding.sendButton.isEnabled) {
            ButtonAnimator.animateColor(
                binding.sendButton,
                2131100538,
                2131099675,
                ChatBoxButtonAction(
                    this,
                    0
                )
            )
        } else if (!enabled && binding.sendButton.isEnabled) {
            ButtonAnimator.animateColor(
                binding.sendButton,
                2131099675,
                2131100538,
                ChatBoxButtonAction(
                    this,
                    1
                )
            )
        }
    }

    fun onTextChanged(text: String) {
        updateInputLines(text)

        // Cancelling the previous job means only the latest text decides the button state when
        // edits arrive quickly.
        typingJob?.cancel()
        // scope must be assigned before the first text change or attachment update, otherwise the
        // lateinit access throws.
        typingJob = scope.launch(Dispatchers.Main) {
            setSendButtonState(
                !uploadingAttachments
                        && (attachmentsAvailable || !text.isBlank())
            )
        }
    }

    private var typingJob: Job? = null

    /** [setSendButtonState] under the name the typing update calls. */
    fun updateSendButton(enabled: Boolean) = setSendButtonState(enabled)

    /** Whether attachments are still uploading: the record button stays hidden meanwhile. */
    val attached2: Boolean get() = uploadingAttachments

    /**
     * The input's text watcher: [onTextChanged], then the typing update (TypingUpdateCoroutine), which shows the
     * record button on an empty input while voice messages are on.
     */
    fun handleTextChange(text: String) {
        onTextChanged(text)
        typingUpdate?.cancel()
        typingUpdate = scope.launch(Dispatchers.Main) { updateTypingState(text) }
    }

    private var typingUpdate: Job? = null


    fun updateHint(text: String) {
        // An empty input shows a hint naming the chat partner, or a generic hint when no name is
        // set; typed text clears the hint.
        if (text.isBlank()) {

            if (!chatPartnerName.isBlank()) {
                binding.messageInput.hint = context.getString(
                    2131952606,
                    chatPartnerName
                )
            } else {
                binding.messageInput.setHint(2131952667)
            }
        } else {
            binding.messageInput.hint = ""
        }
    }

    fun updateInputLines(text: String) {
        // A blank input is held to one ellipsized line so a long hint does not wrap; with text it
        // can grow to five lines.
        binding.messageInput.maxLines = if (text.isBlank()) 1 else 5
        binding.messageInput.ellipsize = if (text.isBlank()) TextUtils.TruncateAt.END else null
        updateHint(text)
    }

    /**
     * Wires the composer to the chat screen: the action button sends the typed text (or, with an
     * empty input and no attachment, starts a voice recording), the recording bar's buttons stop
     * or cancel it, the attach button picks files and keyboard content is added as a file.
     */
    fun initialize(
        sendButtonClickHandler: (String) -> Unit,
        startRecordingClickHandler: () -> Unit,
        stopRecordingClickHandler: (Boolean) -> Unit,
        onMessageTextChanged: (String) -> Unit,
        chooseFromGalleryClickHandler: () -> Unit,
        chooseFromFilesClickHandler: () -> Unit,
        chooseFileFromKeyboardHandler: (Uri) -> Unit,
        takePictureHandler: () -> Unit,
        sendButtonClickDoneHandler: () -> Unit,
        scope: CoroutineScope
    ) {
        this.scope = scope
        this.onMessageTextChanged = onMessageTextChanged
        binding.sendButton.setOnClickListener {
            val text = binding.messageInput.text.toString()
            if (text.isBlank() && !attachmentsAvailable) {
                startRecordingClickHandler()
            } else {
                binding.messageInput.setText("")
                sendButtonClickHandler(text)
                sendButtonClickDoneHandler()
            }
        }
        binding.recordButton.setOnClickListener { startRecordingClickHandler() }
        binding.stopButton.setOnClickListener { stopRecordingClickHandler(false) }
        binding.cancelRecordButton.setOnClickListener { stopRecordingClickHandler(true) }
        binding.attachButton.setOnClickListener { chooseFromFilesClickHandler() }
        binding.messageInput.commitContentListener =
            InputConnectionCompat.OnCommitContentListener { info, _, _ ->
                chooseFileFromKeyboardHandler(info.contentUri)
                true
            }
        binding.messageInput.addTextChangedListener(MultiTextWatcher(this, 0))
        binding.messageInput.doAfterTextChanged { onMessageTextChanged(it.toString()) }
    }

    /** Leaves recording mode: the recording bar hides and the text input shows again. */
    fun showMessageInput() {
        binding.recordingLayout.visibility = View.GONE
        binding.messageInput.visibility = View.VISIBLE
    }

    /** Enters recording mode: the text input hides and the recording bar shows, its timer running from now. */
    fun showRecording() {
        binding.messageInput.visibility = View.GONE
        binding.recordingLayout.visibility = View.VISIBLE
        binding.recordingTimer.base = android.os.SystemClock.elapsedRealtime()
        binding.recordingTimer.start()
    }

    /** Puts a text (a saved draft) into the input. */
    fun setMessageText(text: String) {
        message = text
    }

    /** Names the chat partner in the input's hint (the channel screens set it from the loaded channel). */
    @JvmName("updateChatPartnerName")
    fun setChatPartnerName(name: String) {
        chatPartnerName = name
    }

    /** The hint names the chat partner: the one contact of the channel other than the user. */
    fun updateUIBasedOnContacts(storage: AppPreferences, contacts: List<Contact>) {
        val others = contacts.filter { it.id != storage.userId }
        chatPartnerName = if (others.size == 1) others[0].displayName else ""
    }

    companion object {
        const val defaultFlags = 0
    }
}
