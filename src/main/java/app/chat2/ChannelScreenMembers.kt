package app.chat2

import app.deeplink.ActivityNavigator
import app.model2.Attachment
import app.model2.ImageSource
import app.deeplink.DeepLinkRouter
import app.settings.language.SessionTimeoutController
import base.BaseActivity

/** The base activity's link router, under the name the chat screen opens message links with. */
val BaseActivity.linkHandler: DeepLinkRouter get() = deepLinkRouter

/** The app lock's inactivity timer, under the name the chat screen uses. */
val BaseActivity.lockManager: SessionTimeoutController get() = appLockTimeOutDelegate

/** Coming back from a picker counts as interaction: the inactivity count starts again. */
fun SessionTimeoutController.skipNextLock() {
    noInteractionCounter = 0
}

/** [ActivityNavigator.openContactDetails] under the name the chat screen calls. */
fun ActivityNavigator.openContact(contactId: String, recreateHomeActivity: Boolean) =
    openContactDetails(contactId, recreateHomeActivity)

/** [ChannelActivity.onRetryAttachmentClicked] under the name the message rows call. */
fun ChannelActivity.retryUpload(attachment: Attachment) = onRetryAttachmentClicked(attachment)

/** The screen's navigator under the name the message rows open the photo viewer with. */
val BaseActivity.navigator2: ActivityNavigator get() = navigator

/** [ActivityNavigator.openPhotoDetail] under the name the message rows call. */
fun ActivityNavigator.openGallery(startPosition: Int, images: List<ImageSource>) =
    openPhotoDetail(startPosition, images)

/** Downloads a message's attachment into the cache (the transfer worker). */
fun ChannelActivity.downloadAttachment(attachment: Attachment) {
    viewModel.fileTransferManager.download(attachment)
}

/** Stops a running transfer of a message's attachment. */
fun ChannelActivity.clearAttachment(attachment: Attachment) {
    viewModel.fileTransferManager.transfers.cancel(attachment.id)
}

/** [ChannelActivity.onRemoveAttachmentClicked] under the name the message rows call. */
fun ChannelActivity.deleteAttachment(attachment: Attachment) = onRemoveAttachmentClicked(attachment)

/** Sets the row's text (its [app.chat.ui.TextMessageView.messageText]). */
fun app.chat.ui.TextMessageView.setMessageText(text: CharSequence?) {
    messageText = text
}
