/*
 * Handles a long press on an article's like control by type: with reactions enabled it opens the
 * reaction picker for the article, otherwise it opens the list of reactions the article received.
 * The target and extra are cast to the fragment and social components of the chosen branch, and
 * the press is always consumed.
 */
package app.fileDetails.viewmodel

import android.os.Build
import android.view.View
import app.news.FeedItemSelectionListener
import app.news.NewsDetailFragment
import app.reactions.showReactionPicker
import app.wiki.WikiDetailFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.views.SocialComponents2

/**
 * Kinds of FileLongClickListener, an R8-merged long-click listener, that no file of the tree creates
 * (2: a news article's likes, 3 and the rest: a wiki article's likes). They go back into
 * FileLongClickListener as a creating site comes in.
 */
internal class MergedFileLongClickListener(
    private val type: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnLongClickListener {
    /**
     * Any type other than 2 falls to the wiki branch, so a news target passed with another type
     * fails with ClassCastException at the cast.
     */
    override fun onLongClick(view: View): Boolean {
        when (type) {
            2 -> {
                val fragment = target as NewsDetailFragment
                val components = extra as SocialComponents2
                if (fragment.settings.reactionsEnabled()) {
                    // With reactions enabled but no stored reactions, or below Android P, nothing
                    // is shown, yet the press is still consumed.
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
                // Returning true consumes the long press, so the view does not also treat it as a
                // click.
                return true
            }
            else -> {
                val fragment = target as WikiDetailFragment
                val components = extra as SocialComponents2
                // Same checks as the news branch; the reactions detail falls back to an empty id
                // when the article is not loaded yet.
                if (fragment.settings.reactionsEnabled()) {
                    fragment.sharedPrefsStorage.socialReactions?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // The picker anchors to the pressed view and reports the chosen
                            // reaction through a selection listener bound to this fragment and its
                            // components.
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
    }
}
