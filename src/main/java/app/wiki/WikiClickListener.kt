/*
 * One click handler type for the wiki detail screen, its behaviour picked by the action number: 0
 * saves the fragment's current article through the view model's repository, 1 goes back, 2 opens a
 * bottom sheet with the fragment's arguments, and any other number opens the author's profile.
 */
package app.wiki

import android.view.View
import kotlinx.coroutines.launch

class WikiClickListener(
    private val fragment: WikiDetailFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // Read at click time, before the launch, so the save uses the article held when
                // the view was clicked.
                val wikiArticle = fragment.article
                viewModel.launch {
                    if (wikiArticle != null) {
                        viewModel.commentableRepository.updateArticle(wikiArticle)
                    }
                }
            }
            1 -> fragment.activity?.onBackPressed()
            2 -> WikiBottomSheetFragment().apply { arguments = fragment.arguments }.show(fragment.childFragmentManager, null)
            else -> {
                val author = fragment.article?.author
                if (author != null) {
                    fragment.navigator.openProfile(author.toSender())
                }
            }
        }
    }
}
