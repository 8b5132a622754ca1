/*
 * Produces a value or a side effect for the chat activity depending on caseId: some branches build
 * and return collaborators such as view models, a layout manager, lifecycle observers and list
 * decorations, while others start pickers, recording or analytics and return Unit. Branches read
 * their inputs from the owner when invoke runs, so values such as channelId and
 * presenterLiveData.value reflect the activity's state at that moment, not at construction.
 */
package app.chat2

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsPropertiesBuilder
import app.decoration.DayRenderer
import app.scheduling.ViewBindings
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import java.util.UUID

class ChatActionSupplier(val owner: ChannelChatActivity, val caseId: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(caseId) {
            0 -> {
                val channelId = owner.intent.getStringExtra("channelId")
                // A missing channelId extra yields an empty string instead of null.
                return channelId ?: ""
            }
            1 -> {
                return owner.attachmentUploadsAdapterFactory.createViewModel(owner, owner)
            }
            2 -> {
                // With media permission owner.pickMedia is used; otherwise the K8.a_2 picker opens
                // in GALLERY mode with request code 0x65 (101).
                if (ViewBindings.hasMediaPermission(owner)) {
                    owner.pickMedia.a(Eh.l.d())
                } else {
                    val mediaPicker = K8.a_2(owner)
                    mediaPicker.b = L8.a_2.GALLERY
                    mediaPicker.a()
                    mediaPicker.b(0x65)
                }
                return Unit
            }
            3 -> {
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.addCategory("android.intent.category.OPENABLE")
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                intent.flags = intent.flags or 0x1 or 0x2 // adds FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION
                intent.type = "*/*"
                // The result returns to the activity tagged with request code 0x66 (102), distinct
                // from the 0x65 and 0x67 used by the picker branches.
                owner.startActivityForResult(intent, 0x66)
                return Unit
            }
            4 -> {
                val mediaPicker = K8.a_2(owner)
                mediaPicker.b = L8.a_2.CAMERA
                mediaPicker.a()
                // Camera capture uses request code 0x67 (103), and lifecycleHelper.b() runs only
                // after the picker call.
                mediaPicker.b(0x67)
                owner.lifecycleHelper.b()
                return Unit
            }
            5 -> {
                // A nonzero result for RECORD_AUDIO leads to the request with code 200 and no
                // recording; a path is set only when the result is zero and isIdle reads true.
                if (l2.b_2.a(owner, "android.permission.RECORD_AUDIO") != 0) {
                    k2.b_2.e(owner, arrayOf("android.permission.RECORD_AUDIO"), 200)
                } else {
                    val viewModel = owner.viewModel
                    if (viewModel.isIdle.d() == true) {
                        // The random UUID gives each recording its own name, such as
                        // voicemessage-<uuid>.m4a, so names do not collide.
                        viewModel.recordingFilePath.i("voicemessage-" + UUID.randomUUID() + ".m4a")
                    }
                }
                return Unit
            }
            6 -> {
                owner.viewModel.uploadProgress.l(null)
                return Unit
            }
            7 -> {
                val viewModel2 = owner.viewModel
                val progressObject = viewModel2.uploadProgress
                val value = progressObject.d()
                // The value is read before l(null) below, so the event type reflects the state at
                // send time: non-null gives "reply", null gives "simple".
                val replyType = if (value != null) "reply" else "simple"
                val map = mapOf("type" to replyType)
                viewModel2.mixpanelManager.sendEvent("send_message", AnalyticsPropertiesBuilder.build(map))
                progressObject.l(null)
                return Unit
            }
            8 -> {
                val factory = owner.messagesAdapterFactory
                val channelId = owner.channelId
                val fragmentManager = owner.supportFragmentManager
                val channelType: ChannelType = owner.channelType
                return factory.createViewModel(owner, owner, fragmentManager, owner, owner, channelType, owner, owner, channelId)
            }
            9 -> {
                val recyclerLayoutManager: LinearLayoutManager = SmootherScrollingLinearLayoutManager(owner, 0x1, 0x18)
                recyclerLayoutManager.s1(true)
                return recyclerLayoutManager
            }
            10 -> {
                return owner.channelScrollerFactory.createViewModel(owner.channelId, owner)
            }
            11 -> {
                return owner.channelReadPutterFactory.createViewModel(owner.channelId, owner)
            }
            12 -> {
                val factory = owner.sendButtonClickedHandlerFactory
                val channelId = owner.channelId
                // The presenter is whatever presenterLiveData holds at this call.
                val presenter = owner.presenterLiveData.value
                return factory.createViewModel(channelId, presenter)
            }
            13 -> {
                return MessageListLifecycleObserver(owner)
            }
            14 -> {
                val depend = FloatingChannelBehavior(owner, owner.attachmentAdapter, owner.viewModel, owner.viewModel.channelId)
                val header = DateHeaderDecoration(owner, owner.attachmentAdapter, DayRenderer(owner.resources))
                return DateAndUnreadDecoration(owner, depend, header)
            }
            15 -> {
                val id = owner.channelId
                val model = owner.viewModel
                return ChannelLifecycleObserver(owner, id, model)
            }
            else -> {
                // Any caseId below 0 or above 15 lands here and passes the list's item count as
                // the target position.
                val presenter = owner.presenterLiveData.value
                presenter.scrollToPosition(owner.binding.messageList.getCount())
                return Unit
            }
        }
    }
}
