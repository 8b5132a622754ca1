/*
 * Sets up the screen that lists all apps under group headers. In onViewCreated it attaches a
 * layout manager, three item decorations and the adapter to the list, then observes the view
 * model's apps and starts a load. The fragment is its own click handler: it passes itself to the
 * injected adapter factory and receives onAppClicked. The collaborators are lazy, so they are
 * created only after injection has run and a context is available.
 */
package app.evtafen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.ObserverAdapter
import app.di.ComponentWrapperH
import app.onboarding.HiltBaseFragment
import app.paging.FragmentLambda
import app.recycler.EdgeSpacingItemDecoration
import app.recycler.SpacingItemDecoration
import app.binding.viewBinding
import app.databinding.FragmentAllAppsBinding
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import javax.inject.Inject

class AllAppsFragment : HiltBaseFragment(22), AccountAccessorStub {
    private val binding by viewBinding(FragmentAllAppsBinding::bind)
    private val viewModel by viewModels<AllAppsViewModel>()

    /**
     * The adapter is lazy, so this factory is only used after injection has filled this field.
     */
    @Inject lateinit var allAppsAdapterFactory: ComponentWrapperH

    val adapter by lazy { allAppsAdapterFactory.create(this) }
    private val layoutManager by lazy {
        SmootherScrollingLinearLayoutManager(requireContext())
    }
    /**
     * The decoration reads group names from this same adapter instance.
     */
    private val headerDecoration by lazy { GroupHeaderDecoration(requireContext(), adapter) }
    private val scrollListener by lazy {
        SpacingItemDecoration()
    }
    private val divider by lazy { EdgeSpacingItemDecoration() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(divider)
        binding.list.addItemDecoration(scrollListener)
        binding.list.addItemDecoration(headerDecoration)
        binding.list.adapter = adapter
        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.apps.observe(viewLifecycleOwner, ObserverAdapter(FragmentLambda(this, 1)))
        // This runs on each onViewCreated, so a recreated view loads the list again.
        viewModel.loadApps()
    }

    /**
     * Keys in FEED_TABS open through the navigator, and all other keys are turned into a URL and
     * opened. This matches the arrow that the adapter shows only for the URL case.
     */
    override fun onAppClicked(app: AppResponse) {
        if (FeedsViewModel.FEED_TABS.contains(app.key)) {
            navigator.openOtherApps(app)
        } else {
            urlNavigator.openUrl(navigator.buildAppUrl(app))
        }
    }
}
