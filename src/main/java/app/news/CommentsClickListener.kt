/*
 * Handles clicks on the news detail screen, with the type fixed at construction choosing a
 * fragment or view model action.
 */
package app.news

import android.view.View

class CommentsClickListener(
    private val fragment: NewsDetailFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.navigateBack()
            1 -> fragment.newsItemState?.let { fragment.bindNewsItem(it, false, null) }
            // Saves the news item only when the event still yields content; otherwise the click
            // does nothing.
            2 -> fragment.viewModel.newsEvent.value?.getContentIfNotHandled()?.let {
                fragment.viewModel.saveNewsItem(it)
            }
            3 -> fragment.viewModel.startTranslationJob()
            4 -> fragment.viewModel.openBlogArticle()
            else -> fragment.viewModel.pausePlayback()
        }
    }
}
