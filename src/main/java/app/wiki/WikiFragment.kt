/*
 * Shows a paged list of wiki articles whose view model is shared with the grandparent fragment,
 * and opens an article when one is clicked. The layout binds to the view model through data
 * binding. Each paged list the view model emits goes to the adapter. Swipe-to-refresh asks the
 * view model to invalidate its data.
 */
package app.wiki

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewBinding
import app.decoration.ListItemDecoration
import app.onboarding.HiltBaseFragment
import com.quaranix.messenger.android.R
import app.databinding.FeedBinding as FragmentWikiAppBinding
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WikiFragment : HiltBaseFragment(25), ArticleCallback {

    val binding: FragmentWikiAppBinding by viewBinding(FragmentWikiAppBinding::bind)
    /**
     * Scoping the view model to the parent's parent lets fragments under the same grandparent
     * share one WikiViewModel. If this fragment is not nested two levels deep,
     * requireParentFragment throws.
     */
    private val viewModel: WikiViewModel by viewModels(
        { requireParentFragment().requireParentFragment() },
    )

    /**
     * The adapter gets this fragment as its click callback and uses the view model's
     * translationsRepository.
     */
    private val articleAdapter by lazy { WikiArticleAdapter(this, viewModel.translationsRepository) }

    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val itemDecoration by lazy { ListItemDecoration() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The view lifecycle owner makes LiveData expressions in the layout update, and stop
        // updating, along with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        with(binding.list) {
            layoutManager = linearLayoutManager
            adapter = articleAdapter
            addItemDecoration(itemDecoration)
        }

        binding.list.adapter = articleAdapter
        viewModel.pagedList.observe(viewLifecycleOwner) {
            articleAdapter.submitList(it)
        }

        with(binding.swipeRefresh) {
            setColorSchemeColors(context.getColor(R.color.my_accent))
            setOnRefreshListener {
                viewModel.invalidateData()
            }
        }
    }

    override fun onArticleLoaded(wikiArticle: WikiArticle) {
        // Opens the article by its id, together with the appId and senderId held by the shared
        // view model.
        navigator.openWikiArticle(wikiArticle.id, viewModel.appId, viewModel.senderId)
    }
}
