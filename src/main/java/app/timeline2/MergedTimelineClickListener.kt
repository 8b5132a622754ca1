package app.timeline2

import android.view.View
import app.chat2.ChannelChatActivity
import app.chat2.LightStyle
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import databinding.ChatInputBinding
import app.documents.DocumentsAppFragment
import app.chat.ui.UnitActionWrapper
import app.chat.ui.ViewUtils
import app.wiki.WikiBottomSheetFragment


/**
 * Kinds of TimelineClickListener, an R8-merged click listener, that no file of the tree creates (0:
 * a timeline item, 1: the post composer's text, 2 to 6: back and close buttons of other screens, 8:
 * the chat screen, 9: the attachment button row, 10 and the rest: a wrapped action). They go back
 * into TimelineClickListener as a creating site comes in.
 */
class MergedTimelineClickListener(
    val target: Any,
    val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Does nothing when no item is bound. The holder's lifecycleOwner must implement
            // OnClickItemCallback.
            0 -> {
                // Forward the bound item to the item click callback
                (target as TimelineViewHolder).boundItem?.let {
                    (target.lifecycleOwner as OnClickItemCallback).handleTimelineItemClick(
                        it
                    )
                }
            }
            1 -> {
                // Move the cursor to the end of the post text
                (target as ChatInputBinding).postText.setSelection((target.postText.text?.length ?: 0))
                ViewUtils.showKeyboard(target.postText)
            }
            2 -> {
                // Back button click listener
                (target as OtherAppsActivity).onBackPressed()
            }
            3 -> {
                (target as DocumentsAppActivity).onBackPressed()
            }
            4 -> {
                (target as DocumentsAppFragment).requireActivity().onBackPressed()
            }
            5 -> {
                (target as ReportItemActivity).onBackPressed()
            }
            6 -> {
                (target as WikiBottomSheetFragment).close()
            }
            8 -> {
                (target as ChannelChatActivity).initializeUi()
            }
            9 -> {
                (target as ExpandableImageButtonLayout).animateTo(LightStyle.LIGHT)
            }
            // Codes 10, 11 and any unlisted code all invoke the target as a UnitActionWrapper.
            10 -> {
                (target as UnitActionWrapper).invoke()
            }
            11 -> {
                (target as UnitActionWrapper).invoke()
            }
            else -> {
                (target as UnitActionWrapper).invoke()
            }
        }
    }
}
