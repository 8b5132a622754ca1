/*
 * ChatActionHandler is one function object whose `branch`, fixed at construction, picks which
 * reaction to an observed value runs against the owning ChannelChatActivity. The untyped argument
 * is cast to the type that branch expects, so each handler must only receive values of that type
 * or the cast throws ClassCastException. The branches cover navigation, error handling, the
 * attachment list, recording, replies, loading state, media actions, paging state and a counter.
 * Branch 6 subscribes a new handler built with branch 9, so dialog arguments come back through
 * this same class. Any branch value without its own case falls to the else case, which updates the
 * channel.
 */
package app.chat2

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.callbacks.DismissClickListener
import app.callbacks.PageFileAction
import app.chat.ChannelMessage
import app.chat.ui.ViewUtils
import app.channel.model.ChannelWithContactsModel
import app.comment.actions.AnimationFinishedHandler
import app.likes.FunctionObserver
import app.loader2.ChatNavigator
import app.lifecycle2.DialogEventMapper
import app.model2.AttachmentFileUpload
import app.session2.ActionArgs
import app.session2.DialogAction
import app.util.ObserveUtils
import feature.error.ErrorMessage
import kotlinx.coroutines.launch
import q4.C1_2
import ui.list.ListState

class ChatActionHandler(val owner: ChannelChatActivity, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (branch) {
            0 -> {
                ChatNavigator.navigate(
                    owner,
                    v as String
                )
            }

            1 -> {
                (owner.viewModelErrorConsumer.value
                    .handleAction(
                        v as ErrorMessage
                    ))
            }

            2 -> {
                // A null or empty list hides the uploads list and turns attachments off in the
                // chat box. Otherwise both are shown and the adapter receives only the
                // `fileUpload` of each item.
                return (v as List<AttachmentFileUpload>?).let { files ->
                    if (files.isNullOrEmpty()) {
                        owner.binding.chatBox.setAttachmentsAvailable(false)
                        owner.binding.attachmentUploadsRecyclerView.visibility = View.GONE
                    } else {
                        owner.binding.chatBox.setAttachmentsAvailable(true)
                        owner.binding.attachmentUploadsRecyclerView.visibility = View.VISIBLE
                        // An index of -1 from updateAttachments means there is nothing to act on.
                        // Any other index goes, with 7, to AnimationFinishedHandler, which runs
                        // only after the recycler view has laid out, so the new items already have
                        // positions.
                        when (val index = owner.contactAdapter.value
                                .updateAttachments(files.map { it.fileUpload })) {
                            -1 -> Unit
                            else -> {
                                ViewUtils.doAfterLayout(
                                    owner.binding.attachmentUploadsRecyclerView,
                                    AnimationFinishedHandler(
                                        owner,
                                        index,
                                        7
                                    )
                                )
                            }
                        }
                    }
                }
            }

            3 -> {
                // True starts lifecycleHelper and false stops it; the same holds for branch 4,
                // where true hides the chat box.
                if (v as Boolean) {
                    owner.lifecycleHelper.start()
                } else {
                    owner.lifecycleHelper.stop()
                }
            }

            4 -> {
                if (v as Boolean) {
                    owner.binding.chatBox.visibility = View.GONE
                } else owner.binding.chatBox.visibility = View.VISIBLE
            }

            5 -> {
                // The Uri reaches the view model only while the feature settings report disabled.
                if (!owner.featureManager.settings.isEnabled())
                    owner.viewModel.handleUri(v as Uri)
            }

            6 -> {
                // Only true subscribes; false does nothing here. distinctUntilChanged keeps an
                // equal ActionArgs emitted twice in a row from opening the dialog again.
                if (v as Boolean) {
                    (
                        DialogEventMapper.toDialogArgs(
                            owner.viewModel.dialogEvents,
                            DialogAction(arrayOf<String>(), 2131952051),
                            DialogAction(arrayOf<String>(), 2131952050),
                            DialogAction(arrayOf<String>(), 2131952623),
                            DialogAction(arrayOf<String>(), 0)
                        )
                    ).distinctUntilChanged().observe(
                        owner,
                        FunctionObserver<ActionArgs>(1, ChatActionHandler(owner, 9))
                    )
                }
            }

            7 -> {
                return owner.stopRecording(v as Boolean)
            }

            8 -> {
                val parentId = v as String
                // A blank parent id (empty or whitespace only) leaves the composer untouched, and
                // no recording starts.
                if (!parentId.isBlank()) {
                    val chatBox = owner.binding.chatBox
                    val composer = chatBox.binding
                    // Text entry, attach and send controls are swapped for the record button,
                    // status and chronometer.
                    composer.recordingLayout.visibility = View.VISIBLE
                    composer.contentField.visibility = View.GONE
                    composer.attachButton.visibility = View.GONE
                    composer.sendButton.visibility = View.GONE
                    val button = composer.recordButton
                    button.visibility = View.VISIBLE
                    // The drawable is mutated before tinting, so the tint stays off drawables
                    // shared with other buttons using the same resource.
                    button.drawable.mutate()
                    button.drawable.setTint(button.context.getColor(2131099675))
                    composer.recordingStatus.visibility = View.VISIBLE
                    composer.recordingHint.visibility = View.GONE
                    val chronometer = composer.recordingChronometer
                    // Setting the base to the current elapsed realtime makes the chronometer count
                    // up from zero.
                    chronometer.base = SystemClock.elapsedRealtime()
                    chronometer.start()
                    val animation = AnimationUtils.loadAnimation(chatBox.context, 2130771980)
                    composer.recordingIndicator.startAnimation(animation)
                    // startRecording runs in a coroutine on the owner, after the UI has already
                    // switched to recording.
                    owner.launch {
                        startRecording(owner, parentId)
                    }
                }
            }

            9 -> {
                return ViewUtils.showDialog(
                    v as ActionArgs,
                    owner
                )
            }

            10 -> {
                val navigationType = v as Int?
                if (navigationType != null && navigationType != 0) {
                    ChatNavigator.navigateById(
                        owner,
                        navigationType!!
                    )
                }
            }

            11 -> {
                v as ActionArgs
                // The dialog takes its title, message and button texts from the ActionArgs; the
                // positive button gets ConfirmDialogClickListener with 0, and the negative button
                // gets DismissClickListener.
                val builder = W9.b_2(owner, 2132017471)
                    .f(v.title)
                builder.a.f = v.message
                builder.e(
                    v.positiveText,
                    ConfirmDialogClickListener<ActionArgs>(
                        owner,
                        0
                    )
                )
                builder.d(v.negativeText, DismissClickListener<ActionArgs>(9))
                builder.c()
            }

            12 -> {
                return ChatNavigator.navigate(
                    owner,
                    v as String
                )
            }

            13 -> {
                return ChatNavigator.navigate(
                    owner,
                    v as String
                )
            }

            14 -> {
                // A non-null message enters reply mode. The reply preview is shown only when the
                // message has text, which is first turned into plain text, and focus then moves to
                // the content field. Null leaves reply mode and hides the preview.
                v as ChannelMessage?
                if (v != null) {
                    owner.binding.chatBox.setReplyingToMessage(v)
                    v.message.text?.let {
                        val replyText = ViewUtils.toPlainText(it)
                        owner.binding.replyingToView.setReplyingToText(replyText)
                        owner.binding.replyingToView.visibility = View.VISIBLE
                    }
                    (owner.binding.chatBox.binding).contentField.requestFocus()
                } else {
                    owner.binding.chatBox.setReplyingToMessage(null)
                    owner.binding.replyingToView.visibility = View.GONE
                }
                return
            }

            15 -> {
                v as Set<*>
                // The previous job is cancelled before a new one starts, so only the latest set
                // drives the loading indicator; with two quick emissions, the first job is
                // cancelled.
                owner.collectJob?.cancel()
                owner.collectJob = owner.launch {
                    updateLoadingIndicator(owner, v)
                }
            }

            16 -> {
                // SendAttachment and ViewAttachment differ only in the code passed to
                // PageFileAction and AttachmentShareCallback (0 or 1). File attachments go through
                // prepareShare, observed on the owner. Other attachments open their url, and a
                // null or blank url shows a message instead.
                when (val item = v as MediaItemBase) {
                    is SendAttachment -> {
                        val attachment = item.attachment
                        if (attachment.isFile()) {
                            val sharingManager = owner.sharingManager
                            ObserveUtils.observe(
                                sharingManager.prepareShare(attachment, PageFileAction(sharingManager, attachment, 0)),
                                owner,
                                AttachmentShareCallback(owner, 0)
                            )
                        } else {
                            val url = attachment.url
                            if (url != null && !url.isBlank()) {
                                owner.deepLinkRouter.open(url)
                            } else {
                                owner.showMessage(2131952036)
                            }
                        }
                    }

                    is ViewAttachment -> {
                        val attachment = item.attachment
                        if (attachment.isFile()) {
                            val sharingManager = owner.sharingManager
                            ObserveUtils.observe(
                                sharingManager.prepareShare(attachment, PageFileAction(sharingManager, attachment, 1)),
                                owner,
                                AttachmentShareCallback(owner, 1)
                            )
                        } else {
                            val url = attachment.url
                            if (url != null && !url.isBlank()) {
                                owner.deepLinkRouter.open(url)
                            } else {
                                owner.showMessage(2131952036)
                            }
                        }
                    }
                }
            }

            17 -> {
                owner.attachmentAdapter.y(v as C1_2)
                // pagedListUiState is rebuilt from the current pagedList value; the cast throws if
                // that value is not a LiveData.
                owner.pagedListUiState = ListState.from<Any>(
                    owner.viewModel.pagedList
                        .value as LiveData
                )
            }

            18 -> {
                v as Int?
                if (v != null) {
                    owner.binding.counter.setCount(v)
                }
            }


            else -> {
                // This case takes every branch value without its own case, and the cast allows a
                // null channel.
                owner.updateChannel(v as ChannelWithContactsModel?)
            }
        }
    }
}
