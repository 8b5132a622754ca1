/*
 * Handles long presses for the file details like button and for widget images. It returns true
 * when the press is consumed, and false otherwise, including when file details have not loaded yet
 * or the type is unknown.
 */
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
 * Type selects the host: 0 file details, 1 widget image (the news and wiki article kinds, which no
 * file creates, stand in MergedFileLongClickListener); target and extra are cast accordingly.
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
                    // With reactions enabled, the picker appears only when stored reactions exist
                    // and the device runs Android 9 (API 28, P) or later; otherwise nothing is
                    // shown, yet the press still counts as handled.
                    if (activity.settings.reactionsEnabled()) {
                        val reactions = activity.sharedPrefsStorage.socialReactions
                        if ((reactions != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                            showReactionPicker(
                                components.context,
                                components.binding.likeCount,
                                reactions,
                                { item ->
                                    activity.viewModel.toggleLike(
                                        it.id,
                                        activity.sharedPrefsStorage.userId,
                                        item,
                                        activity.viewModel.likeCount.value?.senderReaction,
                                        ((activity.viewModel.likeCount.value == null) || !activity.viewModel.likeCount.value!!.likedBySender)
                                    )
                                })
                        }
                    } else {
                        // With reactions disabled, the long press opens the list of reactions on
                        // this file instead.
                        activity.navigator.openReactionsDetail(activity, TargetTypeEnum.FILE, it.id)
                    }
                    return true
                }
            }
            1 -> {
                (target as WidgetViewHolder).navigator.openImageFromUrl(extra as String, "image")
                return true
            }
        }
        return false
    }
}
