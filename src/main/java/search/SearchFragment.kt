/*
 * Runs a search screen where every edit to the input text, and every send tap, calls the
 * activity-scoped view model's doSearch with the current text. Results the view model posts fill a
 * vertical list, and the selected filters appear as a horizontal strip. Removing a filter updates
 * both the selected list and the filter selection before the search runs again. Tapping a page or
 * community result opens its detail screen through the navigator.
 */
package search

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.communities.CommunityItemClickedHandler as AppRepository
import app.binding.viewBinding
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.model2.Community
import app.model2.Page
import app.onboarding.HiltBaseFragment
import app.pages.PageItemClickedHandler as PageSelectionListener
import app.recycler.EdgeSpacingItemDecoration
import app.databinding.SearchListBinding as FragmentSearchBinding
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import javax.inject.Inject

class SearchFragment : HiltBaseFragment(10), PageSelectionListener, AppRepository, IdHolder {

    @Inject
    lateinit var viewModelFactory: AvatarImageLoader
    /** The activity's: the filter screen saves its filters there and re-posts this term (SearchFilterFragment). */
    val viewModel: SearchViewModel by activityViewModels()
    private val binding by viewBinding(FragmentSearchBinding::bind)
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * The fragment passes itself for three of the adapter's arguments, so result and filter clicks
     * come back to the handlers below.
     */
    private val resultAdapter by lazy { SearchResultsAdapter(this, viewModelFactory, this, this) }
    val termAdapterLazy = lazy { SearchFilterAdapter(this) }
    private val termAdapter by termAdapterLazy
    var parentListener: ReadInput? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The toolbar opens the filter screen over the results.
        binding.toolbar.setOnClickListener(FilterClickListener(this, 1))
        // Each posted list replaces the adapter's contents, and the list then jumps back to the
        // first item so the newest results start at the top.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            resultAdapter.submitList(results)
            binding.messageList.scrollToPosition(0)
        }
        viewModel.selectedFilters.observe(viewLifecycleOwner, Observer(FilterCallback(this, 0)))
        val scrollStateHandler = binding.messageList
        scrollStateHandler.layoutManager = layoutManager
        scrollStateHandler.adapter = resultAdapter
        val recycler = binding.searchResults
        // Filter terms scroll sideways, with 4dp of edge spacing converted to pixels for the
        // current screen density.
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = termAdapter
        recycler.addItemDecoration(EdgeSpacingItemDecoration(0, DimensionUtils.dpToPx(4), true))
        // Clearing the box also resets the search to an empty term.
        binding.backImage.setOnClickListener {
            binding.inputText.text?.clear()
            viewModel.doSearch("")
        }
        binding.inputText.apply {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // A search is started after every single edit, so typing a word of five
                    // letters triggers five searches.
                    viewModel.doSearch(s.toString())
                }
            })
        }
        binding.sendImage.setOnClickListener {
            viewModel.doSearch(binding.inputText.text.toString())
        }
    }

    override fun onPageSelected(page: Page) {
        navigator.openPageSubscriptionDetail(page.id)
    }

    override fun onCommunityClick(community: Community) {
        try {
            navigator.openCommunityDetails(community.id)
        } catch (ex: CantAccessCommunitiesException) {
            // When opening the community throws this exception, the placeholder shows the view
            // model's search hint and keeps updating for as long as the view exists.
            viewModel.searchHint.observe(viewLifecycleOwner) {
                binding.placeholderText.text = it
                binding.placeholderText.isVisible = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ReadInput)?.let {
            parentListener = it
        }
    }

    override fun onFilterRemoved(searchFilter: SearchFilter) {
        viewModel.selectedFilters.apply {
            // The list is changed in place, so without the reassignment below its observers would
            // not be told.
            value?.remove(searchFilter)
            // Re-emit the same list so observers see the removal
            value = value
        }
        // Only the first entry with the same id is cleared, and nothing happens when the filter
        // selection is null or has no match.
        viewModel.filterSelection.value?.firstOrNull { filter -> filter.id == searchFilter.id }?.selected = false
        // The search reruns with the text already typed, so the results reflect the smaller filter
        // set.
        viewModel.doSearch(binding.inputText.text.toString())
    }
}
