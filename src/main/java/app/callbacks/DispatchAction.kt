/*
 * Runs one of several click actions, picked by kind, with first and second holding that action's
 * inputs as untyped values that are cast back when it runs. Kind 0 opens the contact sheet for a
 * tapped member row, kind 1 runs a callback and returns the adapter's lockOwner, and kind 17 hands
 * a row's file to its adapter's click handler. Any other kind opens comments for a timeline item.
 * A kind paired with arguments of other types throws ClassCastException when invoked.
 */
package app.callbacks

import android.os.Bundle
import app.callbacks.ContactSheetFragment as ChannelContactBottomSheet
import app.lifecycle2.LifecycleListAdapter
import app.model2.ChannelMemberItem
import app.channels.ui.ChannelsAdapter as AttachmentAdapter
import app.channels.ui.StateHolder as ShareAdapterState
import app.chat.TimelineUIListItem
import app.timeline2.BaseTimelineItemViewHolder
import app.timeline2.TimelineFragment as TimelineListFragment

internal class DispatchAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

  override operator fun invoke(): Any? =
      when (kind) {
        // Returns the sheet that was shown, or null when the holder has no item.
        0 ->
            (first as ChannelMemberOrPageViewHolder).let {
              second as ChannelMembersAdapter
              second.activity.let { activity ->
                val channelMemberItem = it.item as ChannelMemberItem?
                channelMemberItem?.let {
                  val channel = it.channel
                  val user = it.member
                  val recreateActivity = activity.recreateHome
                  // The sheet receives the channel, the member as "contact", and the activity's
                  // recreateHome flag.
                  val args = Bundle(2)
                  args.putParcelable("channel", channel)
                  args.putParcelable("contact", user)
                  args.putBoolean("recreateHomeActivity", recreateActivity)
                  val bottomSheet = ChannelContactBottomSheet().also {
                    it.arguments = args
                  }
                  // The sheet is shown on the activity's fragment manager under a fixed tag.
                  bottomSheet.show(activity.supportFragmentManager, "ChannelContactBottomSheet")
                  bottomSheet
                }
              }
            }
        1 ->
            (first as () -> Any?).let {
              second as LifecycleListAdapter<*, *>
              it.invoke()
              second.lockOwner
            }
        // A null item skips the handler; either way the result is Unit.
        17 ->
            (first as ShareAdapterState).let {
              second as AttachmentAdapter
              it.item?.let { file -> second.clickHandler.onResult(file) }
              Unit
            }
        else ->
            (first as BaseTimelineItemViewHolder).let {
              second as TimelineUIListItem
              (it.onLikeTimelineItem as TimelineListFragment).let { fragment ->
                fragment.navigator.let { navigator ->
                  val targetType = second.timelineItem.targetType
                  val realTargetId = second.timelineItem.realTargetId
                  navigator.openComments(fragment, targetType, realTargetId)
                }
              }
            }
      }
}
