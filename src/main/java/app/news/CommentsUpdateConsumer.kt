/*
 * Reacts to values observed for the news detail screen. Each instance casts its argument to the
 * type its fixed branch expects and pushes it into the fragment, its view model or the child
 * comments fragment. A failed navigation in branch 0 can register another instance with branch 8,
 * so later messages are shown. Branches 2 to 4 look up the comments fragment by container id on
 * every call. Any unmatched type, negatives included, is treated as podcast labels.
 */
package app.news

import androidx.lifecycle.Observer
import app.homepage.AlertDialogAction
import app.lifecycle2.withDialogTexts
import app.loader2.ChatNavigator
import app.model2.News
import app.model2.Sender
import app.text.StringResource
import app.widget.model.WidgetItem
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Handles a value emitted for the news detail screen; [type] selects the reaction.
 */
class CommentsUpdateConsumer(
    private val fragment: NewsDetailFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                try {
                    // Blank paths are skipped; a null or non-string value throws inside the try
                    // and ends in the catch below.
                    if (!(p1 as String).isBlank()) {
                        fragment.navigator.navigate(p1)
                    }
                } catch (e: Exception) {
                    // The failure is shown, and an observer that shows messages through branch 8 is
                    // added only while the message event has none.
                    ChatNavigator.showMessage(fragment, e.localizedMessage ?: e.toString())
                    if (!fragment.viewModel.messageEvent.hasObservers()) {
                        fragment.viewModel.messageEvent.observe(
                            fragment.viewLifecycleOwner,
                            Observer(CommentsUpdateConsumer(fragment, 8))
                        )
                    }
                }
            }
            1 -> {
                // Engagement updates and subscription loading start only for true, and only when a
                // news item is already held; a missing sender id is passed as an empty string.
                if (p1 as Boolean) {
                    fragment.newsItemState?.news?.let {
                        fragment.viewModel.startEngagementUpdates(
                            TargetTypeEnum.BLOG_ARTICLE,
                            it.id,
                            fragment.sharedPrefsStorage.userId
                        )
                        fragment.viewModel.loadSubscription(
                            TargetTypeEnum.BLOG_ARTICLE,
                            it.id,
                            it.senderId ?: ""
                        )
                    }
                }
            }
            2 -> {
                // A null response leaves the screen untouched; otherwise the like count, stored
                // news state and reactions are updated before the like counts are refreshed.
                val response = p1 as LikeCountResponse?

                if (response != null) {
                    // If no fragment sits in that container, casting null throws, so these
                    // branches assume the comments fragment is attached.
                    val commentsFragment =
                        fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment
                    commentsFragment.binding.socialComponents.setLikeCount(response.count)
                    fragment.newsItemState?.news?.let {
                        fragment.updateNewsItemState(it)
                    }
                    commentsFragment.binding.socialComponents.updateReactions(
                        response.likedBySender,
                        response.senderReaction,
                        commentsFragment.sharedPrefsStorage.socialReactions
                    )
                    fragment.refreshLikeCounts(response)
                }
            }
            3 -> {
                val commentsFragment =
                    fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment
                commentsFragment.binding.socialComponents.setSubscribedState(p1 as Boolean)
            }
            4 -> {
                val commentsFragment2 =
                    fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment
                val components = commentsFragment2.binding.socialComponents
                val count = p1 as Int
                components.setCommentCount(count)

                fragment.newsItemState?.news?.let {
                    fragment.updateNewsItemState(it)
                }
                // Only the comment count is passed here, while branch 2 passes the whole response.
                fragment.refreshLikeCounts(commentCount = count)
            }
            5 -> fragment.viewModel.refreshSelectedItem(p1 as Int)
            6 -> {
                fragment.urlNavigator.handleDeepLink(
                    "https://" + fragment.sharedPrefsStorage.domain + (p1 as String?)
                )
            }
            7 -> {
                fragment.adapter.value
                    .setWidgets(p1 as List<WidgetItem>?)
            }
            8 ->
                ChatNavigator.showMessage(
                    fragment,
                    p1 as String
                )
            9 -> {
                val result = p1 as Pair<Sender?, News?>
                // The load job is managed only when both the sender and the news are present; a
                // pair with either one null is ignored.
                if (result.first != null && result.second != null) {
                    fragment.viewModel.manageNewsLoadJob()
                }
            }
            // A null message or a missing host activity shows nothing; otherwise the dialog texts
            // are observed for the view lifecycle, and only the third resource carries a string
            // id.
            10 -> {
                (p1 as String?)?.let { message ->
                    fragment.hostActivity()?.let { activity ->
                        withDialogTexts(
                            fragment.viewModel,
                            StringResource(arrayOf<String>(), 0),
                            StringResource(arrayOf<String>(), 0),
                            StringResource(arrayOf<String>(), R.string.android_download_blocked_message),
                            StringResource(arrayOf<String>(), 0)
                        ).observe(
                            fragment.viewLifecycleOwner,
                            Observer(AlertDialogAction(activity, message, 1))
                        )
                    }
                }
            }
            else -> {
                // Every other type stores the podcast texts on the fragment and copies the listen,
                // pause and loading labels into the section views.
                val podcastUiModel = p1 as PodcastUiModel
                fragment.podcastTranslations = podcastUiModel
                val sectionInclude = fragment.binding.sectionInclude
                sectionInclude.listenText.text = podcastUiModel.listen
                sectionInclude.pauseText.text = podcastUiModel.pause
                sectionInclude.loadingText.text = podcastUiModel.loading
            }
        }
    }

}
