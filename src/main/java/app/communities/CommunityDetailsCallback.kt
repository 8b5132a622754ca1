/*
 * Routes values from the community details screen to UI updates, with the mode fixed at
 * construction deciding which handler each incoming value reaches. An instance therefore expects a
 * single value type: a transition, a member list, a privacy state, an event or a string. Handlers
 * write straight into the activity's binding or read its view model. For strings, mode 4 forwards
 * them to ChatNavigator as event actions, and any mode above 4 shows them as the role badge.
 */
package app.communities

import android.view.View
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.CommunityMember
import analytics.CommunityEvent
import app.loader2.ChatNavigator
import app.callbacks.ObserverFunctionWrapper
import app.timeline.details.CommunityTransition

class CommunityDetailsCallback(
  private val activity: CommunityDetailsActivity,
  private val mode: Int
) : (Any) -> Any {

  /**
   * Every handler returns Unit, so the result is always Unit; a value of the wrong type for the
   * mode fails its cast with ClassCastException.
   */
  override fun invoke(value: Any): Any {
    return when (mode) {
      0 -> communityTransitions(value as CommunityTransition)
      1 -> updateMembers(value as List<CommunityMember>)
      2 -> updatePrivacy(value as ShouldShowLabelState)
      3 -> communityEventPrompt(value as CommunityEvent)
      4 -> handleCommunityEvent(value as String)
      else -> updateCommunityRole(value as String)
    }
  }

  private fun communityTransitions(transition: CommunityTransition) {
    // Any other transition value is ignored.
    if (transition == CommunityTransition.FINISH) { activity.finish() }
  }

  private fun updateCommunityRole(role: String) {
    activity.binding.badgeText.run {
      text = role; setTextColor(context.getColor(R.color.white))
    }
  }

  private fun updatePrivacy(state: ShouldShowLabelState) {
    when {
      // Example: isProtected true and isJoined false shows the caption and hides the avatar group;
      // these first two branches leave the other label's visibility as it already was.
      state.isProtected && !state.isJoined -> {
        activity.binding.captionText.visibility = View.VISIBLE
        activity.binding.imageGroup.visibility = View.GONE
      }
      !state.isProtected && !state.isJoined -> {
        activity.binding.subtitleText.visibility = View.VISIBLE
        activity.binding.imageGroup.visibility = View.GONE
      }
      else -> {
        activity.binding.captionText.visibility = View.GONE
        activity.binding.subtitleText.visibility = View.GONE
        activity.binding.imageGroup.visibility = View.VISIBLE
      }
    }
  }

  private fun updateMembers(members: List<CommunityMember>) {
    with(activity.binding.imageGroup) {
      // Members without an avatar are dropped, so the list can be shorter than the member count;
      // that count comes from the loaded community's memberCount, or 0 if none is loaded yet.
      val avatars = members.mapNotNull { it.user.avatar }
      val memberSize = activity.viewModel.communityLiveData.value?.memberCount ?: 0
      updateWithCommunityMembers(avatars, memberSize)
    }
  }

  private fun communityEventPrompt(event: CommunityEvent) {
    // The event argument is not read; instead an observer tied to the activity's lifecycle passes
    // promptForCommunityEvent values to handleCommunityEvent.
    activity.viewModel.promptForCommunityEvent.observe(activity,
      ObserverFunctionWrapper(0, ::handleCommunityEvent))
  }

  private fun handleCommunityEvent(action: String) {
    ChatNavigator.handleCommunityEventAction(activity, action)
  }
}
