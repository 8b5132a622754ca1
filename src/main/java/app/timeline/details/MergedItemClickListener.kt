/*
 * Turns a view click into one of fourteen actions, chosen by the integer id given at construction.
 * Each branch casts the untyped owner and payload to the types it expects, then calls into the
 * owner with data from the payload. The creator must pair each id with the matching owner and
 * payload types, because a mismatched pair throws ClassCastException only when the click happens.
 * Any id outside 0 to 12 falls through to the last branch.
 */
package app.timeline.details

import android.view.View
import androidx.appcompat.widget.Toolbar
import apps.NonNativeAppViewHolder
import apps.OtherAppsViewHolder
import apps.TimelineDetailsOtherAppsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityReportItemBinding
import device.isEmulator
import extensions.hideKeyboard
import feed.AudienceWidgetViewHolder
import app.wiki.WikiArticleViewHolder
import feed.WikiSearchResultViewHolder
import model.AppItem
import model.MetaStory
import model.Series
import model.TimelineWrapper
import stories.DistributedStoryViewHolder
import stories.StoryCard

// Shared click listener; the id selects which owner/payload pair is handled.
// The kinds of ItemClickListener, an R8-merged click listener, whose owners no file of the tree
// creates them with (the wiki article rows create kind 6, the reaction rows kinds 9 and 10 with
// other owners, as ItemClickListener holds them). They go back into ItemClickListener as a creating site comes in.
class MergedItemClickListener(
    private val id: Int,
    public val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
  /**
   * The clicked view is not used; every branch works only from the owner and payload captured when
   * the listener was created.
   */
  override fun onClick(v: View?) {
    when (id) {
      0 -> {
        val fragment = owner as SharedEventViewHolder
        val timelineItem = payload as Timeline
        // The listener receives the nested timeline wrapper, not the Timeline payload itself.
        fragment.onClickDetailsTimelineItem.onTimelineItemClick(timelineItem.timeline.timelineWrapper)
      }
      1 -> {
        val fragment = owner as NormalEventViewHolder
        val timelineWrapper = payload as TimelineWrapper
        // Loads the comments of the post whose id the wrapper carries.
        fragment.viewModel.loadPostComments(timelineWrapper.id)
      }
      2 -> {
        val fragment = owner as PostViewHolder
        val timelineItem = payload as Timeline
        // The wiki chain is nullable at each step, so a missing page, item or data reaches
        // buildWikiUrlFromItem as null.
        fragment.urlNavigator.openUrl(
            fragment.navigator.buildWikiUrlFromItem(
                timelineItem.timeline.timelineWrapper.pagesResponse?.wikiItem?.wikiData?.wiki),
        )
      }
      3 -> {
        val fragment = owner as WorkflowViewHolder
        val storyId = payload as String
        fragment.viewModel.launchStory(storyId)
      }
      4 -> {
        val activity = owner as ReportItemActivity
        val binding = payload as ActivityReportItemBinding
        // The message text and checkbox are read when the click happens, so the report carries
        // what the user entered by then.
        activity.viewModel.submitReport(binding.messageInput.text.toString(),
            binding.checkBox.isChecked)
      }
      5 -> {
        val fragment = owner as WikiSearchResultViewHolder
        val wikiArticle = payload as WikiArticle
        fragment.listener.onArticleLoaded(wikiArticle)
      }
      6 -> {
        val fragment = owner as WikiArticleViewHolder
        val wikiArticle = payload as WikiArticle
        // This is the same call as id 5, but made on the article holder's listener.
        fragment.listener.onArticleLoaded(wikiArticle)
      }
      7 -> {
        val fragment = owner as AudienceWidgetViewHolder
        val commentsFragment = payload as CommentsFragment
        // The sheet is taken from the holder's binding, while the input box comes from the
        // comments fragment.
        val behavior = BottomSheetBehavior.from(fragment.binding.bottomSheet)
        // Only the collapsed and expanded states act, and any other sheet state ignores the click.
        when (behavior.state) {
          BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
          BottomSheetBehavior.STATE_EXPANDED -> {
            // The keyboard is hidden only on an emulator, but the delayed submit runs either way.
            if (commentsFragment.activity.isEmulator()) {
              commentsFragment.binding.inputBox.hideKeyboard()
            }
            // The submit runs 200 ms later on the input box's message queue, not during this
            // click.
            commentsFragment.binding.inputBox.postDelayed({
                fragment.onWidgetSubmitted() }, 200)
          }
        }
      }
      8 -> {
        val fragment = owner as AudienceWidgetViewHolder
        val metaStory = payload as MetaStory
        fragment.navigator.openSeat(metaStory)
      }
      9 -> {
        val fragment = owner as DistributedStoryViewHolder
        // The StoryCard's story is copied field by field into a new MetaStory before navigating.
        val story = (payload as StoryCard).story
        fragment.navigationListener.navigateToStory(
            MetaStory(story.id, story.title,
            story.imageList, story.distributeTo,
            story.channels, story.tags, story.favorite,
            story.modified, story.links, story.metaUrl,
            story.favoriteURL))
      }
      10 -> {
        val fragment = owner as DistributedStoryViewHolder
        val series = payload as Series
        // Navigation receives a fresh copy of the series instead of the payload object.
        fragment.navigationListener.navigateToStory(series.newCopy())
      }
      11 -> {
        val fragment = owner as NonNativeAppViewHolder
        val app = payload as AppItem
        fragment.listener.onAppClicked(app)
      }
      12 -> {
        val fragment = owner as OtherAppsViewHolder
        val app = payload as AppItem
        fragment.listener.onAppClicked(app)
      }
      else -> {
        // Finishes the activity first, then hides the keyboard through the toolbar.
        val activity = owner as TimelineDetailsOtherAppsActivity
        val toolbar = payload as Toolbar
        activity.finish()
        toolbar.hideKeyboard()
      }
    }
  }
}
