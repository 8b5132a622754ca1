package app.fileDetails.viewmodel

import android.os.Build
import android.view.View
import app.news.FeedItemSelectionListener
import app.news.NewsDetailFragment
import app.reactions.showReactionPicker
import app.ui.widget.WidgetViewHolder
import app.wiki.WikiDetailFragment
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2

/**
 * Type selects the host: 0 file details, 1 widget image, 2 news article, otherwise wiki article;
 * target and extra are cast accordingly.
 */
internal class FileLongClickListener(
    private val type: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (type) {
            0 -> {
                val activity = target as FileDetailsActivity
                val components = extra as SocialComponents2
                (activity.viewModel.fileDetails.value?.dataOrNull() as FileDetails?)?.let {
                    if (activity.settings.reactionsEnabled()) {
                        val reactions = activity.sharedPrefsStorage.socialReactions
                        // The picker is shown only with stored reactions and on Android P or
                        // later; otherwise the press is consumed silently.
                        if ((reactions != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                            showReactionPicker(
                                components.context,
                                components.binding.likeCount,
                                reactions,
                                { item ->
                                    activity.viewModel.toggleLike(
                                        it.id,
                                        activity.sharedPrefsStorage.userId,
                                        null,
                                        item,
                                        ((activity.viewModel.likeCount.value == null) || !activity.viewModel.likeCount.value!!.likedBySender)
                                    )
                                })
                        }
                    } else {
                        // With reactions disabled, a long press opens the list of who reacted
                        // instead.
                        activity.navigator.openReactionsDetail(activity, TargetTypeEnum.FILE, it.id)
                    }
                    return true
                }
            }
            1 -> {
                (target as WidgetViewHolder).navigator.openImageFromUrl(extra as String, "image")
                return true
            }
            2 -> {
                val fragment = target as NewsDetailFragment
                val components = extra as SocialComponents2
                if (fragment.settings.reactionsEnabled()) {
                    fragment.sharedPrefsStorage.socialReactions?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // The picker anchors to the pressed view, unlike type 0 which anchors
                            // to the like count.
                            showReactionPicker(
                                components.context,
                                view,
                                it,
                                FeedItemSelectionListener(
                                    20,
                                    fragment,
                                    components,
                                    it
                                )
                            )
                        }
                    }
                } else
                    fragment.navigator.showReactionsDetail(
                        fragment,
                        TargetTypeEnum.BLOG_ARTICLE,
                        fragment.newsItemState?.news?.id ?: ""
                    )
                return true
            }
            else -> {
                val fragment = target as WikiDetailFragment
                val components = extra as SocialComponents2
                if (fragment.settings.reactionsEnabled()) {
                    fragment.sharedPrefsStorage.socialReactions?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            showReactionPicker(
                                components.context,
                                view,
                                it,
                                FeedItemSelectionListener(
                                    27,
                                    fragment,
                                    components,
                                    it
                                )
                            )
                        }
                    }
                } else
                    fragment.navigator.showReactionsDetail(
                        fragment,
                        TargetTypeEnum.WIKI_ARTICLE,
                        fragment.article?.id ?: ""
                    )
                return true
            }
        }
        return false
    }
}
