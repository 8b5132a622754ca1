/*
 * Reacts to emitted values for the wiki detail screen, with clickType choosing how the untyped
 * value is cast and which part of the fragment it updates. One instance serves one case: hiding
 * content, reloading the article and its reactions, likes and subscription state in the child
 * CommentsFragment, a link confirmation dialog, message reactions, the app header, widget lists,
 * comment counts, or loading an article by number. The value is only cast at runtime, so pairing
 * an instance with a source of another type fails at the cast.
 */
package app.wiki

import android.view.View
import app.widget.model.WidgetItem
import app.homepage.AlertDialogAction
import app.likes.FunctionObserver
import app.lifecycle2.DimensionUtils
import androidx.activity.ComponentActivity
import app.message.ChatMessage
import analytics.BaseResult
import app.session2.TextResource as LocalizedText
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class WikiDetailsObserver(
    private val fragment: WikiDetailFragment,
    private val clickType: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // clickType is fixed at construction, so every emission takes the same branch; any value
        // outside 0 to 8 falls to the else branch and is read as an article number.
        when (clickType) {
            0 -> {
                val isEmpty = it as Boolean?
                if (isEmpty == true) {
                    fragment.binding.contentLayout.visibility = View.GONE
                }
            }

            1 -> {
                // A non-null Boolean is required; the reload and reaction request happen only when
                // it is true and the fragment holds an article.
                val isFolder = it as Boolean
                if (isFolder) {
                    fragment.article?.let { article ->
                        fragment.viewModel.reloadArticle(
                            TargetTypeEnum.WIKI_ARTICLE,
                            article.id,
                            fragment.sharedPrefsStorage.currentUserId()
                        )
                        // A missing senderId is sent as an empty string rather than skipping the
                        // request.
                        fragment.viewModel.requestReactionData(
                            TargetTypeEnum.WIKI_ARTICLE,
                            article.id,
                            article.senderId ?: ""
                        )
                    }
                }
            }

            2 -> {
                val reactions =
                    it as LikeCountResponse?
                if (reactions != null) {
                    // The child CommentsFragment must be attached under R.id.commentsFragment,
                    // otherwise a null lookup fails the cast.
                    val commentFragment =
                        fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentFragment.binding.socialComponents.likeCount =
                        reactions.count

                    commentFragment.binding.socialComponents.setReactions(
                        reactions.likedBySender,
                        reactions.senderReaction,
                        commentFragment.sharedPrefsStorage.currentUserId()
                    )
                    // updateSocialComponents runs between the two likeCount writes, so the count
                    // from reactions is written again after it.
                    updateSocialComponents(
                        fragment,
                        reactions,
                        reactionSource = 2
                    )
                    commentFragment.binding.socialComponents.likeCount =
                        reactions.count
                }
            }

            3 -> {
                // A null result leaves the subscribed state unchanged.
                val result = it as Boolean?
                result?.let { statusChanged ->
                    val commentFragment =
                        fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentFragment.binding.socialComponents.setSubscribedState(
                        statusChanged
                    )
                }
            }

            4 -> {
                // A null url shows no dialog; the dialog only appears when the activity is a
                // ComponentActivity.
                val url = it as String?
                url?.let {
                    (fragment.activity as ComponentActivity?)?.let { dispatchFragment ->
                        val result = DimensionUtils.confirmationDialog(
                            fragment.viewModel.translationsRepository,
                            LocalizedText(emptyArray(), 0),
                            LocalizedText(emptyArray(), 0),
                            LocalizedText(emptyArray(), 2131952623),
                            LocalizedText(emptyArray(), 0)
                        )
                        // The dialog result is observed with the view lifecycle owner, so
                        // observation ends when the fragment's view is destroyed; the activity and
                        // url go to AlertDialogAction.
                        result.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(
                                27, AlertDialogAction(
                                    dispatchFragment,
                                    url,
                                    3
                                )
                            )
                        )
                    }
                }
            }

            5 -> {
                val message = it as ChatMessage

                // The secondary container shows only when the message has at least one reaction.
                fragment.binding.secondaryContainer.visibility =
                    when {
                        message.reactions.count() < 1 -> {
                            View.GONE
                        }

                        else -> {
                            View.VISIBLE
                        }
                    }

                fragment.binding.errorText.visibility =
                    when {
                        // Both conditions must fail for the error text to show: ten or more
                        // reactions and an open repository. Nine reactions, or a closed
                        // repository, hide it.
                        message.reactions.count() < 10 || fragment.viewModel.wikiAppRepository.isClosed -> {
                            View.GONE
                        }

                        else -> {
                            View.VISIBLE
                        }
                    }

                // The message reaches the list adapter after both visibility updates, whatever its
                // reaction count.
                fragment.wikiListAdapter.value.submitMessage(message)
            }

            6 -> {
                val result = it as BaseResult<*>?
                val response = result?.value as AppResponse?
                if (response != null) {
                    fragment.appResponse = response
                    fragment.binding.appBar.title = response.displayName
                    // senderName is read back from fragment.appResponse, which was just assigned.
                    fragment.binding.statusText.text =
                        fragment.appResponse?.senderName
                }
            }

            7 -> {
                // The list cast does not check elements, so a wrong item type surfaces only when
                // the adapter reads it.
                fragment.commentAdapter.value.setWidgets(it as List<WidgetItem>)
            }

            8 -> {
                val childFrag =
                    fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                // The comment count is set first; the layout refresh follows only when an article
                // is loaded.
                childFrag.binding.socialComponents.commentCount = it as Int
                fragment.article?.let { wikiArticle ->
                    fragment.updateLayoutForArticle(
                        wikiArticle
                    )
                }
            }

            else -> {
                // The value must be an Int here, passed straight to loadArticle.
                fragment.viewModel.loadArticle(it as Int)
            }
        }
    }
}
