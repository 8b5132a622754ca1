package app.chat.ui

import app.chat2.LargePreviewStyle
import app.chat2.SmallPreviewStyle
import com.quaranix.messenger.android.views.InputBox
import kotlinx.coroutines.delay

class InputBoxTextUpdater(val box: InputBox, private val text: String) {
    suspend fun update() {
        delay(50)
        box.onMessageTextChanged(text)
        // Unlike ChatBoxView, pending attachments alone do not enable sending; the send button
        // stays off for blank text or while attachments are uploading.
        val visible = !text.isBlank() && !box.uploadingAttachments
        box.updateSendButton(visible)
        // More than 15 characters switches to the small preview style; exactly 15 or fewer keeps
        // the large one.
        if (text.length > 15) {
            box.binding.expandableImageButtonLayout.animateTo(SmallPreviewStyle.SMALL)
        } else {
            box.binding.expandableImageButtonLayout.animateTo(LargePreviewStyle.LARGE)
        }
    }
}
