/*
 * Shows one timeline item in full, with a bottom sheet that holds the item's content and a
 * comments fragment with likes, share, bookmark and subscription controls. onCreate attaches
 * observers to the view model and to the CommentsFragment in communicationsInputContainer, then
 * asks for the item. Each timelineState emission first calls observeTimelineItem, which loads a
 * shared community, page or event, and then bindTimelineState, which sizes the sheet, swaps in a
 * content fragment for the item type and binds the social controls. currentItem keeps the last
 * bound item so isPageVisible can match later updates by id. Most methods here cast the fragment
 * in communicationsInputContainer to a non-null CommentsFragment, so that fragment must already be
 * in the layout.
 */
package com.quaranix.messenger.android.feature.home.timeline.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.callbacks.TextCallback
import app.model2.ContactSummary
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment as TimelineItemWithPermissions
import onboarding.BaseActivity
import app.likes.FunctionObserver
import app.timeline.details.ForwardItemIdContinuation
import app.timeline.details.OnTimelineItemClickListener
import app.timeline.details.TimelineDetailsActionHandler
import app.timeline.details.SharedPageFragment
import app.timeline.details.SharedPostFragment
import app.timeline.details.TimelineDetailFragment
import app.timeline.details.TimelineDetailsSharedEventFragment
import app.timeline.details.TimelineDetailsSharedWikiFragment
import app.timeline.details.TimelineDetailsViewModel
import app.timeline.details.TimelineItemFragment
import app.timeline.details.TimelineItemWithMentions
import app.chat.TimelineUIListItem
import app.timeline2.ClickSender
import app.timeline2.SenderEventListener
import app.utils.dpToPx
import app.binding.viewBinding as viewBinding2
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivityTimelineDetailsBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.TimelineDetailsListener
import com.quaranix.messenger.android.views.setMessage
import com.quaranix.messenger.android.views.textMessage

/**
 * The listener interfaces let hosted fragments and views call back into the activity: link taps
 * reach onText, item clicks reach onTimelineItemClick, and sender events reach onEventSent.
 */
class TimelineDetailsActivity : BaseActivity(26), TextCallback, SenderEventListener, OnTimelineItemClickListener, ClickSender,
  TimelineDetailsListener {

  /**
   * Obtained through viewModels, so the same view model outlives configuration changes and keeps
   * the loaded item.
   */
  val viewModel by viewModels<TimelineDetailsViewModel>()
  val binding by viewBinding2(ActivityTimelineDetailsBinding::bind)
  /**
   * Inflated on its own rather than bound from the activity layout; onCreate makes its toolbar the
   * support action bar.
   */
  private val toolbarBinding by  viewBinding2(ViewDetailScreenToolbarBinding::inflate)
  /**
   * Null until the first emission that carries an item; it is replaced on every later one.
   */
  var currentItem: TimelineItemWithPermissions? = null

  /** Opens the links of the item's text. */
  val urlHandler get() = deepLinkRouter

  /** Shows a short message from the view model. */
  fun show(message: String) = android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()

  /** An update is shown only for the item that this screen shows now. */
  override fun isPageVisible(item: TimelineItemWithPermissions): Boolean =
    item.timelineItem.itemId == currentItem?.timelineItem?.itemId

  /**
   * Does nothing when the emission has no item. Otherwise it stores the item, sizes the sheet and
   * social controls (skipped for a comms post), replaces the content fragment, and then binds the
   * social actions from currentItem's permissions.
   */
  fun bindTimelineState(timeline: TimelineItemWithMentions) {
    timeline.item?.let {
      val item = it.timelineItem
      currentItem = it
      if (!viewModel.hasCommsPost) {
        val permissions = item.permissions
        val commentingAllowed = permissions?.comment == true
        val likingAllowed = permissions?.like == true
        val restricted = item.restricted == true
        val disableReactions = item.reportThresholdExceeded == true
        val likeCount = item.likeCountResponse?.count ?: 0
        val commentCount = item.commentCount ?: 0
        val fragmentContainer = binding.fragmentContainer

        // Sets the sheet container's height. If commenting is allowed and the item is not
        // restricted, the height is MATCH_PARENT. Because && binds tighter than ||, a restricted
        // item always gets 0, as does one with no commenting, no liking and reactions off. Every
        // other case gets 88 dp converted to pixels, for example liking allowed but commenting
        // not.
        val bottomPadding =
          if (commentingAllowed && !restricted) MATCH_PARENT
          else if (!commentingAllowed && !likingAllowed &&
              !featureManager.isReactionsEnabled || restricted)
            0
          else
            fragmentContainer.dpToPx(88)
        fragmentContainer.layoutParams.height = bottomPadding
        // Hidden once the report threshold is exceeded, whatever height was chosen above.
        fragmentContainer.isVisible = !disableReactions

        // The nullable cast means a missing comments fragment only skips this block, while the
        // later casts in this method need it to be present.
        val fragment = supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
            as CommentsFragment?

        fragment?.let { fragment ->
          fragment.setCommentable(item)
          val socialComponentsBinding = fragment.binding.socialComponents
          socialComponentsBinding.binding.inputBox.isVisible = !restricted
          val showReactions = !restricted && fragment.featureManager.isReactionsEnabled
          socialComponentsBinding.binding.reactionView.isVisible = showReactions
          val showDisabledReactionsToggle = !restricted && fragment.featureManager.isShareEnabled
          socialComponentsBinding.binding.disabledCommentingView.apply {
            isVisible = showDisabledReactionsToggle
            // The bookmark icon shows the item's saved state on every bind.
            val reactionRes = if (item.savedBookmark)
              R.drawable.ic_bookmark_active
            else R.drawable.ic_bookmark
            setImageResource(reactionRes)
          }
          // The counts fall back to 0 when the server sent none.
          socialComponentsBinding.setState(likeCount, commentCount, fragmentContainer)
        }
      }

      // POST and PRAISE items use SharedPostFragment only when they carry a relevantShareResponse,
      // and TimelineDetailFragment otherwise. Types not listed here also get SharedPostFragment.
      val fragment = when (item.itemType) {
        TimelineItemType.PAGE, TimelineItemType.COMMUNITY -> SharedPageFragment()
        TimelineItemType.EVENT -> TimelineDetailsSharedEventFragment()
        TimelineItemType.POST, TimelineItemType.PRAISE -> {
          if (item.relevantShareResponse != null) {
            SharedPostFragment()
          } else {
            TimelineDetailFragment()
          }
        }
        TimelineItemType.WIKI -> TimelineDetailsSharedWikiFragment()
        TimelineItemType.STORY_POST -> TimelineItemFragment()
        else -> SharedPostFragment()
      }

      // Every emission commits a new fragment instance in place of the current one, even when the
      // type is unchanged.
      supportFragmentManager.beginTransaction()
          .replace(R.id.fragmentContainer, fragment)
          .commit()

      // Stories turn off sharing after the controls have been set up above.
      if (viewModel.isStory) {
        (supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
            as CommentsFragment).binding.socialComponents.setShareAllowed(false)
      }

      // A comms post hides the social controls entirely, which matches the sizing block above
      // being skipped for it.
      if (viewModel.hasCommsPost) {
        (supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
            as CommentsFragment).binding.socialComponents.isVisible = false
      }
      viewModel.fetchMentionCount(item)
      val commentsFragment = supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
          as CommentsFragment
      val socialComponentsBinding = commentsFragment.binding.socialComponents
      // These values come from the wrapper's permissions (canComment and canLike), not from the
      // timelineItem permissions used for sizing, and they count as false while currentItem is
      // null.
      val commentingAllowed = currentItem != null && currentItem?.permissions?.canComment == true
      val likingAllowed = currentItem != null && currentItem?.permissions?.canLike == true
      val reactions = currentItem?.timelineItem?.likeCountResponse
      val comments = currentItem?.timelineItem?.commentCount ?: 0
      val isShareAllowed = commentsFragment.sharedPrefsStorage.isShareAllowed()
      // The trailing lambda opens the reactions list with this activity as the host.
      socialComponentsBinding.bindSocialActions(
        commentingAllowed,
        likingAllowed,
        reactions,
        comments,
        commentsFragment.binding,
        isShareAllowed
      ) { commentsFragment.openReactions(this) }
    }
  }

  /**
   * For COMMUNITY, PAGE and EVENT items, this attaches an observer to the matching view model
   * stream and then fetches the shared target by its slug, or by its id for events. Other types do
   * nothing. It runs on every timelineState emission, so each call registers one more observer
   * with this activity as owner.
   */
  fun observeTimelineItem(timelineItem: TimelineItem) {
    try {
      when (timelineItem.itemType) {
        TimelineItemType.COMMUNITY -> {
          viewModel.communityEvents.observe(this@TimelineDetailsActivity) {
            when (it) {
              is TimelineSharedEvent.Data -> {
                // When data arrives, the shared content is shown as compose content, the item is
                // set on its binding, and the matching container is hidden. A StateHandler result
                // hides the compose container instead.
                binding.sharedEventContainer.setContent {
                  TimelineDetailsSharedEvent(event = it.event)
                }
                binding.sharedCommunityItem.timelineItem = it.event
                binding.sharedCommunityContainer.gone()
              }
              is TimelineSharedEvent.StateHandler -> binding.sharedEventContainer.gone()
            }
          }
          // Without a slug nothing is fetched, although the observer above stays attached.
          val articleId = timelineItem.payload?.workspace?.target?.params?.slug
          articleId?.let {
            viewModel.fetchTimelineItemFromCdaTarget(it, TimelineItemType.COMMUNITY)
          }
        }
        TimelineItemType.PAGE -> {
          viewModel.pageEvents.observe(this@TimelineDetailsActivity) {
            when (it) {
              is TimelineSharedEvent.Data -> {
                binding.sharedEventContainer.setContent {
                  TimelineDetailsSharedEvent(event = it.event)
                }
                binding.sharedPageItem.timelineItem = it.event
                binding.sharedPageContainer.gone()
              }
              is TimelineSharedEvent.StateHandler -> binding.sharedEventContainer.gone()
            }
          }
          val articleId = timelineItem.payload?.page?.target?.params?.slug
          articleId?.let {
            viewModel.fetchTimelineItemFromCdaTarget(it, TimelineItemType.PAGE)
          }
        }
        TimelineItemType.EVENT -> {
          viewModel.eventEvents.observe(this@TimelineDetailsActivity) {
            when (it) {
              is TimelineSharedEvent.Data -> {
                // Events show the bound event view and hide both the compose container and the
                // wiki component.
                binding.sharedEventItem.timelineItem = it.event
                binding.sharedEventItemContainer.visible()
                binding.eventContainerCompose.gone()
                binding.clearWikiComponent.gone()
              }
              is TimelineSharedEvent.StateHandler -> binding.eventContainerCompose.gone()
            }
          }
          val eventId = timelineItem.payload?.event?.id
          eventId?.let {
            viewModel.fetchTimelineItemFromCdaTarget(it, TimelineItemType.EVENT)
          }
        }
        else -> { }
      }
    } catch (ex: Exception) {
      // Any exception during setup falls back to observing error events, so the failure can still
      // reach the user.
      observeErrors()
    }
  }

  /**
   * Each call attaches another observer to errorEvents. A communications error refreshes the
   * comment box and shows a snackbar above it. A timeline error shows a snackbar whose retry
   * action refetches the item. A null event is ignored.
   */
  fun observeErrors() {
    viewModel.errorEvents.observe(this@TimelineDetailsActivity) {
      when (it) {
        is TimelineItemErrorEvents.CommunicationsError -> {
          val fragment = supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
              as CommentsFragment
          // The typed text is read before the block message is written so it can be put back right
          // after. Without this step, the user's draft would be lost.
          val text = fragment.binding.inputBox.textMessage
          fragment.binding.inputBox.setMessage(fragment.block)
          fragment.binding.inputBox.setMessage(text)
          showSnackbar(error = it.errorEvent, anchor = fragment.getAnchorView())
        }
        is TimelineItemErrorEvents.TimelineError -> {
          val onRetry: (View) -> Unit = { _ ->
            viewModel.fetchTimelineItem()
          }
          showSnackbar(error = it.errorEvent, retry = onRetry, anchor = binding.snackbarAnchor)
        }
        null -> { }
      }
    }
  }

  /**
   * The comments fragment asks the activity to refetch the item through this hook, so changes to
   * comments refresh the permissions and counts bound here. It is set once the content view (with
   * the comments fragment) is in place.
   */
  override fun onContentChanged() {
    super.onContentChanged()
    val commentFragment =
      supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
    commentFragment.commentableHelper = {
      viewModel.fetchTimelineItem()
    }
  }

  /**
   * First refreshes the clicked item's state and its share permissions, then waits on the
   * permission answer before opening the shared target.
   */
  override fun onTimelineItemClick(timelineItem: TimelineUIListItem) {
    viewModel.fetchTimelineItemState(timelineItem.timelineItem)
    viewModel.fetchRelevantSharePermissions(timelineItem.timelineItem)
    openSharedTarget(timelineItem.timelineItem)
  }

  /**
   * Opens the community, page or event that [item] shares once the server tells that the user may
   * see it (TimelineDetailsActionHandler); else shows the error. Keyed as observeTimelineItem loads them.
   */
  private fun openSharedTarget(item: TimelineItem) {
    val payload = item.payload
    // The kind values 0, 1 and 2 are only passed on to TimelineDetailsActionHandler. The key is
    // the same slug or event id that observeTimelineItem uses for that type.
    val (answer, kind, key) = when (item.itemType) {
      TimelineItemType.COMMUNITY -> Triple(viewModel.workspacePermission, 0, payload?.workspace?.target?.params?.slug)
      TimelineItemType.PAGE -> Triple(viewModel.pagePermission, 1, payload?.page?.target?.params?.slug)
      TimelineItemType.EVENT -> Triple(viewModel.eventPermission, 2, payload?.event?.id)
      else -> return
    }
    // The observer is attached before the load starts, so the answer for this item is handled.
    // Other item types return before anything is observed.
    answer.observe(this, FunctionObserver(0, TimelineDetailsActionHandler(this, item, kind)))
    // A null key returns after the observer is attached, so no permission is loaded.
    viewModel.loadPermission(key ?: return, item.itemType)
  }

  /**
   * Text links are routed through the deep link router. Any failure goes to the view model's error
   * handler rather than ending the activity.
   */
  override fun onText(url: String) {
    try {
      urlHandler.openUrl(url)
    } catch (ex: Exception) {
      viewModel.viewModelErrorHandler.handle(ex)
    }
  }

  /**
   * Back only collapses the sheet when it is both expanded and full height. An expanded 88 dp
   * sheet, or any collapsed one, resets the comment input and leaves the screen.
   */
  override fun onBackPressed() {
    var sheetBehaviour = BottomSheetBehavior.from(binding.fragmentContainer)
    if (sheetBehaviour.state == STATE_EXPANDED
        && binding.fragmentContainer.layoutParams.height == MATCH_PARENT) {
      sheetBehaviour.state = STATE_COLLAPSED
    } else {
      (supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
          as CommentsFragment).resetInput()
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A deep link into a sub-comment opens that thread at once, on first creation only; the id may
    // be null if the extra is missing.
    val sub = intent.getBooleanExtra("openSubComment", false)
    if (sub && savedInstanceState == null) {
      val id = intent.getStringExtra("mainCommentId")
      navigator.openSubComments(id!!, false, true)
    }
    // The toolbar's own back button finishes the activity directly, without the sheet handling in
    // onBackPressed.
    setSupportActionBar(toolbarBinding.toolbar)
    toolbarBinding.backButton.setOnClickListener {
      finish()
    }
    // The shared target is observed before the state is bound for each emission.
    viewModel.timelineState.observe(this@TimelineDetailsActivity) {
      it.item?.timelineItem?.let { item -> observeTimelineItem(item) }
      bindTimelineState(it)
    }
    (supportFragmentManager.findFragmentById(R.id.communicationsInputContainer)
        as CommentsFragment).let { fragment ->
      viewModel.timelineItemLiveData.observe(fragment) {
        fragment.setCommentable(it)
        // The options menu is rebuilt each time the commentable item changes.
        invalidateOptionsMenu()
      }

      viewModel.commentsState.observe(fragment) { fragment.updateComments(it) }
      // A comment that comes or goes sets the stored item's comment count (TimelineDetailsEventHandler's kind 0).
      fragment.commentCountListener = { count ->
        viewModel.viewModelScope.launch(block = ForwardItemIdContinuation(viewModel, count as Int, null) as suspend CoroutineScope.() -> Unit)
      }
      viewModel.likesState.observe(fragment) { fragment.updateLikes(it) }

      // Tapping the social bar opens the details only when the feature allows it and the item is
      // not a comms post. Otherwise no click listener is set.
      if (viewModel.featureManager.canOpenDetails() && !viewModel.hasCommsPost) {
        fragment.binding.socialComponents.setOnClickListener {
          fragment.openDetails()
        }
      }

      val socialComponents = fragment.binding.socialComponents

      socialComponents.setOnLikeClickListener {
        viewModel.toggleLike(socialComponents, fragment)
      }

      socialComponents.setOnLikeCountListener {
        fragment.showLikes(this, socialComponents)
      }

      socialComponents.setOnShareClickListener {
        viewModel.sharePost(socialComponents, fragment)
      }

      socialComponents.setOnToggleSubscriptionClickListener {
        viewModel.toggleSubscription()
      }

      socialComponents.setOnToggleBookmarkClickListener {
        viewModel.toggleBookmark(socialComponents)
      }
      val bottomSheetBehavior = BottomSheetBehavior.from(binding.fragmentContainer)
      // Sheet state changes are forwarded to the comments fragment. Slide offsets are ignored.
      bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          fragment.onSheetStateChanged(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
      })
      // The sheet opens expanded, so a full-height sheet shows the item with its comments and comment box under
      // it; back collapses it (onBackPressed).
      bottomSheetBehavior.state = STATE_EXPANDED
    }
    // The item is requested only after the timeline and comments observers are in place.
    viewModel.fetchTimelineItem()
    // Data states need no action here. Errors show a snackbar anchored to the root view.
    viewModel.errorState.observe(this@TimelineDetailsActivity) {
      when (it) {
        is TimelineDetailState.Data -> { }
        is TimelineDetailState.Error -> {
          showSnackbar(it.errorEvent, anchor = binding.root)
        }
      }
    }
    // When pendingSend is null, the progress indicator is never bound.
    viewModel.pendingSend?.observe(this@TimelineDetailsActivity) {
      binding.progress.isVisible = it
    }
    viewModel.navigationEvents.observe(this@TimelineDetailsActivity, navigator::navigate)
    viewModel.toastEvents.observe(this@TimelineDetailsActivity) { show(it) }
  }

  override fun onPause() {
    super.onPause()
    // The end time in milliseconds closes the view period that onResume opened with
    // recordViewOnResume.
    viewModel.recordViewOnPause(endTime = Calendar.getInstance().timeInMillis)
  }

  override fun onResume() {
    super.onResume()
    viewModel.recordViewOnResume()
    // A detail view is tracked on every resume, including a return from another screen.
    viewModel.trackPostDetailView()
  }

  /**
   * Opens the sender through the navigator. If that throws, the activity falls back to observing
   * error events.
   */
  override fun onEventSent(sender: ContactSummary) {
  try {
    navigator.openBelroRel(sender)
  } catch (exception: Exception) {
    observeErrors()
  }
  }
}
