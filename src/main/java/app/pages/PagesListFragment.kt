/*
 * Shows a swipe-refreshable list of pages from PageListViewModel and opens a page when it is
 * clicked. onViewCreated connects the RecyclerView to a lazily built PageListAdapter, marks the
 * list as loading and starts a load on the IO dispatcher. It then observes pagedList and
 * loadingState through the view lifecycle owner.
 */
package app.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.CacheListener
import app.images.AvatarImageLoader
import app.di.StorageModule
import app.executors.AppBarScaffold
import app.model2.Page
import app.onboarding.HiltBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagesListFragment : HiltBaseFragment(5), ReadInput, IdHolder {
    
    /**
     * Must be assigned before the adapter is first read, because the lazy adapter takes its image
     * loader and translations repository from it.
     */
    lateinit var router: StorageModule

    private val binding by AppBarScaffold.viewBinding(this, PagesListBindFunction.BIND)
    val viewModel: PageListViewModel by viewModels()

    private val adapter by lazy {
        val app = router.component.appComponent
        // The fragment itself fills three of the adapter's arguments.
        PageListAdapter(this, this, app.avatarImageLoader.get() as AvatarImageLoader, this, app.translationsRepository.get() as CacheListener)
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.apply {
            setColorSchemeColors(requireContext().getColor(2131099675))
            // Pull-to-refresh reloads on the calling thread with isRefresh true, and the spinner
            // then follows loadingState.
            setOnRefreshListener {
                viewModel.loadPages(isRefresh = true)
            }
        }

        binding.recyclerView.apply {
            layoutManager = this@PagesListFragment.layoutManager
            adapter = this@PagesListFragment.adapter
        }

        // Initial load
        viewModel.loadingState.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadPages(isRefresh = true)
        }

        // Observe pages changes
        viewModel.pagedList.observe(viewLifecycleOwner) { pages ->
            val wasEmpty = adapter.itemCount == 0
            adapter.submitList(pages)
            
            // wasEmpty was read before submitList, so the animation plays only when pages fill an
            // empty adapter, for example on the first load.
            if (wasEmpty) {
                binding.recyclerView.scheduleLayoutAnimation()
            }
        }

        // Observe loading state
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
    }

    override fun onPageClicked(pageItem: Page) {
        navigator().openPage(pageItem.id)
    }
}
