/*
 * Hosts the home news list: a RecyclerView wrapped in a swipe-to-refresh layout and driven by a
 * view model obtained through viewModels(). In onCreate the fragment asks for a first refresh and
 * connects the view model's and the invalidation tracker's LiveData to observer objects that call
 * back into it, mostly NewsEventHandler instances chosen by kind. In onViewCreated it attaches a
 * new layout manager, plus the adapter and item decoration kept for the fragment's lifetime, to
 * the list. The injected fields must be set before the adapter is first read, because its
 * initializer reads them.
 */
package app.news

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

import app.onboarding.HiltBaseFragment as BaseFragment
import callbacks.NewsItemStringCallback
import app.databinding.FragmentHomeNewsBinding
import decoration.DimensionSpacingItemDecoration
import app.images.AvatarImageLoader
import model.ValueFactory
import refresh.RefreshListener
import analytics.FeedLiveData
import app.chat.AppPreferences
import app.binding.viewBinding
import feed.BackPressHandler as NewsFragmentCallbacks
import app.news.NewsFeedAdapter as NewsItemAdapter

class HomeNewsFragment : BaseFragment(20), NewsFragmentCallbacks {

    /**
     * Read by the adapter initializer and by NewsEventHandler when it builds the address for the
     * empty-message path.
     */
    lateinit var sharedPrefsStorage: AppPreferences

    lateinit var imageLoader: AvatarImageLoader

    /**
     * When its refreshNeeded value is true, the news is refreshed and false is posted to its
     * loading value.
     */
    lateinit var invalidationTracker: FeedLiveData

    /**
     * Both come from one initializer class; kind 0 gives the layout manager (a new one for each
     * view) and kind 1 the adapter.
     */
    private val adapter by lazy(NewsLazyInitializer(this, 1))

    private val itemDecoration by lazy(ValueFactory(20))

    val viewModel: NewsViewModel2 by viewModels()

    val binding: FragmentHomeNewsBinding by viewBinding(HomeNewsBindFunction)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without saved state this is a fresh start, so the first load runs here; a recreated
        // fragment skips it and relies on the observers below.
        if (bundle == null) {
            viewModel.refreshNews()
        }
        // The fragment itself is the lifecycle owner, so these observers are registered once per
        // fragment instance and outlive view recreation.
        viewModel.newsPagedList.observe(this, NewsItemStringCallback(this, 16))
        viewModel.searchQuery.observe(this, NewsEventHandler(this, 1))
        viewModel.selectedPageIdLive.observe(this, NewsEventHandler(this, 2))
        viewModel.selectedItemLive.observe(this, NewsEventHandler(this, 3))
        viewModel.emptyMessage.observe(this, NewsEventHandler(this, 4))
        invalidationTracker.refreshNeeded.observe(this, NewsEventHandler(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // On an empty list there is nothing to scroll to, so nothing happens.
        if ((adapter as NewsItemAdapter).itemCount > 0) binding.newsList.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.newsList.apply {
            // A layout manager can be attached to only one RecyclerView, so each new view gets its
            // own, while the lazily kept adapter is reused.
            layoutManager = NewsLazyInitializer(this@HomeNewsFragment, 0)() as SmootherScrollingLinearLayoutManager
            addItemDecoration(this@HomeNewsFragment.itemDecoration as DimensionSpacingItemDecoration)
            adapter = this@HomeNewsFragment.adapter as NewsItemAdapter
        }
        binding.swipeRefresh.run {
            setColorSchemeColors(context.getColor(R.color.bg_content_1))
            setOnRefreshListener(RefreshListener(this@HomeNewsFragment, 9))
        }
    }
}
