/*
 * Runs one of several actions on a chat message when invoked with a Context, choosing the action
 * by the caseId fixed at construction. Most branches cast a presenter field to ChannelChatActivity
 * and act on the message's attachment through that activity or its view model; the cast throws
 * ClassCastException if the field holds another type. The branch for 3 marks matching list items
 * selected and shows a dialog whose callback gets a count derived from them.
 */
package app.chat2

import android.content.Context
import app.flow.ResponseUtils
import app.lifecycle2.DimensionUtils
import app.lifecycle2.ValueObserver
import app.likes.FunctionObserver
import app.chat.ChannelMessage
import app.model2.Attachment
import app.persistence.PollVoteUpdater
import app.session2.DialogAction
import kotlinx.coroutines.launch

class AttachmentActionHandler(
    val presenter: ChannelMessageAdapter,
    val messageItem: ChannelMessage,
    val caseId: Int
) : Function1<Context, Unit> {

    override fun invoke(context: Context): Unit {
        when (caseId) {
            0 -> {
                val chatActivity = presenter.attachmentOption as ChannelChatActivity
                val attachment = messageItem.attachment
                val viewModel = chatActivity.viewModel
                // The handler is built even for an EMPTY attachment, but only a non-empty one gets
                // its state flow observed, so an empty one does nothing.
                val handlerFunc = SendAttachment(attachment)
                if (attachment != Attachment.EMPTY) {
                    val flow = viewModel.fileTransferManager.observeAttachmentState(attachment)
                    ResponseUtils.observe(flow, chatActivity, ValueObserver(4, viewModel, handlerFunc))
                }
            }
            1 -> {
                val chatActivity = presenter.attachmentOption as ChannelChatActivity
                val attachment = messageItem.attachment
                chatActivity.clearAttachment(attachment)
            }
            2 -> {
                val chatActivity = presenter.attachmentOption as ChannelChatActivity
                val attachment = messageItem.attachment
                val viewModel = chatActivity.viewModel
                // launch is the CoroutineScope extension here, so the job runs in the view model's
                // scope, not within this call.
                viewModel.launch {
                    UnreadLabelUpdateJob(attachment, viewModel).run()
                }
            }
            3 -> {
                val messages = presenter.itemsProvider.get()
                val myMessageId = messageItem.message.id
                // Every item whose id equals this message's id matches, so duplicates are all
                // selected; a null list gives a count of 0.
                val selectedMessages = messages?.filter { it.getMessageId() == myMessageId }
                val option = if (selectedMessages != null) {
                    selectedMessages.forEach { msg ->
                        if (msg is ChannelMessage) {
                            msg.selected = true
                        }
                    }
                    // Items that are not ChannelMessage are never marked and never counted in
                    // either tally.
                    val count = selectedMessages.count { msg ->
                        msg is ChannelMessage && msg.attachment != Attachment.EMPTY
                    }
                    val singleWithoutAttachment = selectedMessages.count { msg ->
                        msg is ChannelMessage && msg.attachment == Attachment.EMPTY
                    } == 1
                    // one message without attachment and at most one with attachment count as one
                    if ((!singleWithoutAttachment || count > 1) && (singleWithoutAttachment || count != 1)) count else 1
                } else {
                    0
                }
                val deleteCallback = presenter.deleteMessageClickedHandler as ChannelChatActivity
                val translations = deleteCallback.viewModel.translationsRepository
                
                // DimensionUtils.mapType picks among these four actions using the translations
                // repository; the first three share one resource id.
                val selectedAction = DimensionUtils.mapType(
                    translations,
                    DialogAction(emptyArray(), 2131952580),
                    DialogAction(emptyArray(), 2131952580),
                    DialogAction(emptyArray(), 2131952580),
                    DialogAction(emptyArray(), 2131952562)
                )
                
                selectedAction.e(deleteCallback, FunctionObserver(1, PollVoteUpdater(deleteCallback, option, messageItem)))
                presenter.f()
            }
            4 -> {
                val chatActivity = presenter.attachmentOption as ChannelChatActivity
                val attachment = messageItem.attachment
                chatActivity.retryUpload(attachment)
            }
            else -> {
                // Any caseId outside 0 to 4, negatives included, lands here.
                val chatActivity = presenter.replyToMessageClickedHandler as ChannelChatActivity
                val messageItem = messageItem
                val viewModel = chatActivity.viewModel
                viewModel.uploadProgress.l(messageItem)
            }
        }
    }
}
