/*
 * A message input row with a send button, a markdown-highlighting text field and an attachment
 * chooser, whose coroutines run on the main dispatcher under a supervisor job the view owns. Each
 * text change goes through onTextChanged, which resets the line count and hint, then cancels the
 * previous update coroutine and launches a new one, so only the latest text is processed. A send
 * tap clears the field and passes the text and the upload flag to sendButtonClickHandler. On
 * detach the job is cancelled and replaced, so pending updates stop but later launches still run.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import app.animation.ButtonAnimator
import app.chat.ui.BaseLinearLayout
import app.chat.ui.InputBoxAction
import app.chat.ui.InputBoxListener
import app.chat.ui.Marker
import app.chat.ui.MultiTextWatcher
import app.chat.ui.ViewUtils
import app.di.SyncModule
import com.quaranix.messenger.android.R
import app.databinding.ViewCustomInputBoxBinding
import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.chat.ui.InputBoxTextUpdater

class InputBox : BaseLinearLayout, CoroutineScope, View.OnClickListener {

    /**
     * Only the send button's id is handled; any other id, or a null view, does nothing. The text
     * is read before the field is cleared, because setText("") runs the text watchers with an
     * empty string.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.sendButton -> {
                val data = binding.messageInputView.text.toString()
                binding.messageInputView.setText("")
                sendButtonClickHandler(data,  uploadingAttachments)
            }
        }
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0, 0) {
        // Skipped in edit mode; otherwise inject() runs once, before the watcher setup below reads
        // markwonEditor.
        if (!isInEditMode && !attached) {
            attached = true
            inject()
        }
        binding = ViewCustomInputBoxBinding.inflate(LayoutInflater.from(context), this, true)
        if (!isInEditMode) {
            // Rejects keyboard content: returning false reports the content as not consumed.
            val commitContentCallback = InputConnectionCompat.OnCommitContentListener { _, _, _ ->
                false
            }

            binding.sendButton.setOnClickListener(this)
            // Starting disabled means the first updateSendButton(true) sees a change and animates.
            binding.sendButton.isEnabled = false
            binding.messageInputView.run {
                commitContentListener = commitContentCallback

                addTextChangedListener(MultiTextWatcher(this@InputBox, 1))
                // The markdown watcher pre-renders spans on the given executor, then applies them
                // to this field.
                addTextChangedListener(MarkwonEditorTextWatcher.withPreRender(markwonEditor, Executors.newCachedThreadPool(), this))
                typeface = ViewUtils.resolveTypeface(this)

            }

            binding.expandableImageButtonLayout.run {
                chooseFromFilesClickHandler = { InputBoxAction(this@InputBox, 0).invoke() }
                chooseFromGalleryClickHandler = { InputBoxAction(this@InputBox, 1).invoke() }
                takePictureHandler = { InputBoxAction(this@InputBox, 2).invoke() }
            }
        }
    }

    var sendButtonClickHandler: (String, Boolean) -> Unit = { _, _ -> }
    var onMessageTextChanged : (String) -> Unit = {}

    /**
     * Each assignment re-runs onTextChanged with the current input text.
     */
    var uploadingAttachments: Boolean = false
        set(value) {
            field = value
            onTextChanged(binding.messageInputView.text.toString())
        }

    var chatPartnerName: String = ""
        set(value) {
            field = value
            updateHint(binding.messageInputView.text.toString())
        }

    /**
     * A var so it can be replaced after cancellation, since a cancelled job cannot run new
     * children.
     */
    private var scopeJob : CompletableJob = SupervisorJob()

    /**
     * Read on every launch, so coroutines started after a job swap attach to the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeJob + Dispatchers.Main

    @JvmField val binding: ViewCustomInputBoxBinding
    private var textChangeJob: Job? = null

    @Inject lateinit var markwon: Markwon
    @Inject lateinit var markwonEditor: MarkwonEditor

    private fun inject() {
        val component = ((generatedComponent() as Marker) as SyncModule).appComponent
        markwon = component.markwonProvider.get()
        markwonEditor = component.markwonEditorProvider.get()
    }

    /** The text a failed send shows (the screen toasts it), held without marking the field. */
    var errorText: String? = null

    /**
     * The getter returns the last assigned value, not what the user has typed since.
     */
    var message: String = ""
        set(value) {
            field = value
            binding.messageInputView.setText(value)
        }

    /**
     * Animates only on a real change; enabling an enabled button or disabling a disabled one does
     * nothing.
     */
    fun updateSendButton(enabled: Boolean) {
        if (enabled && !binding.sendButton.isEnabled) {
            ButtonAnimator.animateColor(binding.sendButton, 2131100538, 2131099675, InputBoxAction(this@InputBox, 3))
        } else if (!enabled && binding.sendButton.isEnabled) {
            ButtonAnimator.animateColor(binding.sendButton, 2131099675, 2131100538, InputBoxAction(this@InputBox, 4))
        }
    }


    fun onTextChanged(text: String) {
        updateInputLines(text)

        textChangeJob?.cancel()
        textChangeJob = launch { InputBoxTextUpdater(this@InputBox, text).update() }
    }



    private fun updateInputLines(text: String) {
        // Blank text gives one line, ellipsized at the end; any other text gets up to five lines
        // with no ellipsis.
        binding.messageInputView.maxLines = if (text.isBlank()) 1 else 5
        binding.messageInputView.ellipsize = if (text.isBlank()) TextUtils.TruncateAt.END else null
        updateHint(text)
    }

    /**
     * With blank text and a non-blank chatPartnerName, the hint is the format string filled with
     * that name; with both blank, the default hint.
     */
    fun updateHint(text: String) {
        if (text.isBlank()) {
            if (!chatPartnerName.isBlank()) {
                binding.messageInputView.hint = context.getString(2131952606, chatPartnerName)
            } else {
                binding.messageInputView.hint = context.getString(2131952667)
            }
        } else {
            binding.messageInputView.hint = ""
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending text-update coroutine together with all other children of the scope.
        scopeJob.cancel()
        // A fresh job lets the scope launch again if the view is attached anew.
        scopeJob = SupervisorJob()
    }

    companion object {
        val defaultStyle: Int = 0
    }

    @JvmField var onInputBoxListener: InputBoxListener? = null
}
