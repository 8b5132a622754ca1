/*
 * Screen for choosing search filters. It loads filters through a SearchViewModel scoped to the
 * host activity and shows them grouped under headers. On save, it posts the selected filters back
 * to that view model. Toolbar navigation and title clicks go to FilterActionListener with tags 0
 * and 1. Selection changes arrive through an observer on filterSelection.
 */
package search

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.LambdaDispatcher
import app.callbacks.ObserverAdapter
import app.deeplink.ScopedFragment
import app.binding.viewBinding
import com.quaranix.messenger.android.R
import app.databinding.ToolbarRecyclerBinding as FragmentSearchFilterBinding
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class SearchFilterFragment : ScopedFragment(R.layout.fragment_search_filter), IdHolder {

    val layoutManager: LinearLayoutManager by lazy(FilterLazyFactory<LinearLayoutManager>(this, 0))

    val filterAdapter: FilterAdapter by lazy { FilterAdapter() }

    /**
     * The tag 1 owner producer returns the host activity, so this is the same instance as any
     * other SearchViewModel scoped to that activity.
     */
    val viewModel: SearchViewModel by viewModels(FilterLazyFactory<ViewModelStoreOwner>(this, 1))

    /**
     * Built on first use over filterAdapter, so headers follow that adapter's filters list.
     */
    val headerDecoration: FilterHeaderDecoration by lazy(FilterLazyFactory<FilterHeaderDecoration>(this, 2))

    private val binding: FragmentSearchFilterBinding by viewBinding(FilterBindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(FilterActionListener(this, 0))

        with (binding.recyclerView) {
            adapter = filterAdapter
            layoutManager = this@SearchFilterFragment.layoutManager
            // The decoration indexes filterAdapter.filters by the positions this list reports, so
            // both must use the same adapter.
            addItemDecoration(headerDecoration)
        }

        // Called each time the view is created, not only on the first creation.
        viewModel.loadFilters()

        with (viewModel.filterSelection) {
            // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed,
            // not when the fragment is.
            observe(viewLifecycleOwner, ObserverAdapter(LambdaDispatcher(this@SearchFilterFragment, 26), 0, 0))
        }

        binding.titleText.setOnClickListener(FilterActionListener(this, 1))
    }

    /**
     * Removes the first selected filter with the same id, changing the current list in place. The
     * same list is then posted again, so observers are notified even when nothing matched or the
     * value is null.
     */
    override fun onFilterRemoved(searchFilter: SearchFilter) {
        val filters = viewModel.selectedFilters.value
        if (filters != null) {
            val match = filters.find { it.id == searchFilter.id }
            (filters as MutableCollection<SearchFilter?>).remove(match)
        }

        viewModel.selectedFilters.postValue(viewModel.selectedFilters.value)
    }

    override fun onResume() {
        super.onResume()
        enableOptionsMenu()
    }

    private var listener: SearchViewModel2? = null

    /**
     * The listener stays null unless the host implements SearchViewModel2. In that case a save
     * posts the selection but does not navigate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchViewModel2) {
            listener = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        enableOptionsMenu()
        inflater.inflate(R.menu.search_filter_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.saveButton) {
            // Posts a new list of the filters currently selected in the adapter. postValue
            // delivers it to observers later on the main thread, not at once.
            viewModel.selectedFilters.postValue(filterAdapter.filters.filter { it.selected }.toMutableList())

            listener?.let {
                val activity = it as SearchActivity

                // Posts the unchanged search term again, so that term's observers run again after
                // the filter change.
                activity.resultsFragment.viewModel.searchTerm.apply {
                    postValue(value)
                }

                // pop the back stack directly when only one entry is left
                if (activity.supportFragmentManager.backStackEntryCount == 1) {
                    activity.supportFragmentManager.popBackStack()
                    return false
                }
                activity.onBackPressed()
            }
        }

        // Every path returns false, including after a save.
        return false
    }

}
