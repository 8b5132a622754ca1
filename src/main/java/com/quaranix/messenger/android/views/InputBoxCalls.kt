package com.quaranix.messenger.android.views

import app.chat.ui.InputBoxListener

/*
 * The input box as the comment screens call it: setter calls, and the text read and reset by the
 * screen's own send handler.
 */

fun InputBox.getBinding() = binding

fun InputBox.setOnInputBoxListener(listener: InputBoxListener?) {
    onInputBoxListener = listener
}

fun InputBox.setSendButtonClickHandler(handler: (String, Boolean) -> Any?) {
    sendButtonClickHandler = { text, uploading -> handler(text, uploading) }
}

/**
 * A send handler that reads the text itself ([textMessage]) and clears it ([reset]): the click puts
 * the sent text back before the handler runs.
 */
fun InputBox.setSendButtonClickHandler(handler: () -> Unit) {
    sendButtonClickHandler = { text, _ ->
        binding.messageInputView.setText(text)
        handler()
    }
}

val InputBox.textMessage: String
    get() = binding.messageInputView.text.toString()

fun InputBox.reset() {
    binding.messageInputView.setText("")
}

fun InputBox.setText(text: String) {
    binding.messageInputView.setText(text)
}

fun InputBox.setMessage(text: String) {
    message = text
}

fun InputBox.setErrorText(text: String?) {
    errorText = text
}

/** Puts the mention of [slug] in the input, the cursor after it. */
fun InputBox.insertMention(slug: String?) {
    binding.messageInputView.setText("@$slug ")
    binding.messageInputView.setSelection(binding.messageInputView.text.toString().length)
}

/** Whether attachments still upload: the send button stays off until they are done. */
fun InputBox.setUploadingAttachments(uploading: Boolean) {
    uploadingAttachments = uploading
}

/** The input's strip of attachments being uploaded. */
val app.databinding.ViewCustomInputBoxBinding.attachmentUploadsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = attachmentList
