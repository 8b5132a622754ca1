/*
 * Shows a pull-to-refresh list of communities and routes each item action to the view model or the
 * navigator. onViewCreated wires the list to a lazily built adapter, then observes view-model
 * LiveData: paged lists go to the adapter, a true clearList or a zero change count empties it, a
 * nonzero count refreshes it, a false loadingState stops the spinner, and the local type picks the
 * title. A refresh is requested each time the view is created and on each swipe. Join clicks and
 * community actions start CommunityJoinCoroutine, whose JoinSuccess event comes back through
 * viewModel.events as a toast.
 */
package app.communities

import analytics.CacheListener
import analytics.CommunityEvent
import analytics.FeedLiveData
import analytics.TranslationRepository
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.images.AvatarImageLoader
import app.model2.Community
import app.onboarding.HiltBaseFragment
import app.recycler.EdgeSpacingItemDecoration
import app.recycler.SpacingItemDecoration
import paging.ListState
import app.binding.viewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.FragmentCommunitiesListBinding
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommunitiesFragment : HiltBaseFragment(7),
    CommunityItemActionClickListener {

    private val binding by viewBinding(FragmentCommunitiesListBindFunction)
    @Inject lateinit var invalidationTracker: FeedLiveData
    @Inject lateinit var imageLoader: AvatarImageLoader
    /**
     * Handed to the adapter cast to TranslationRepository, so an injected object of another type
     * throws ClassCastException when the adapter is first built.
     */
    @Inject lateinit var adapterFactory: CacheListener
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Not private: CommunityActionCoroutine below reaches the join through fragment.viewModel.
     */
    val viewModel: CommunityListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            refresh.setColorSchemeColors(
                resources.getColor(2131099675)
            )
            // A swipe only requests a refresh; the spinner is turned off by the loadingState
            // observer once it posts false.
            refresh.setOnRefreshListener { onRefreshRequested() }

            list.layoutManager = LinearLayoutManager(context)
            list.addItemDecoration(firstItemDecoration)
            list.addItemDecoration(secondItemDecoration)
            // First access builds the lazy adapter from the injected imageLoader and the view
            // model, so this must run after Hilt has injected the fields, which it does before
            // onViewCreated.
            list.adapter = communitiesAdapter
            list.setEmptyView(container)

            // Observers bound to viewLifecycleOwner are removed with the view, so they don't pile
            // up when the view is recreated.
            viewModel.pagedList.observe(
                viewLifecycleOwner, { list -> communitiesAdapter.submitList(list) }
            )
            viewModel.clearList.observe(viewLifecycleOwner, { state ->
                if(state) communitiesAdapter.submitList(null)
            })

            viewModel.refresh()
            if (viewModel.loadingState.value == true) {
                val listState = ListState.EMPTY
            }

            viewModel.currentLocalType.observe(viewLifecycleOwner) {
                // COMMUNITY maps to the group label, ASSET to the media label, and any other
                // value, null included, to the community label.
                title.text = when (it) {
                    CommunityLocalType.COMMUNITY -> getString(R.string.group)
                    CommunityLocalType.ASSET -> getString(R.string.media)
                    else -> getString(R.string.community)
                }
            }
            viewModel.subtitleLabel.observe(viewLifecycleOwner) { CommunitiesListUiCallback(this, 1)(it) }
            viewModel.loadingState.observe(viewLifecycleOwner) { state ->
                if (state == false) {
                    refresh.isRefreshing = false
                }
            }
            viewModel.events.observe(viewLifecycleOwner) {
                // Only JoinSuccess is handled; any other event is ignored.
                when (it) {
                    CommunityEvent.JoinSuccess -> {
                        Toast.makeText(
                            requireContext(), getString(R.string.community_joined),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Null counts are skipped; 0 empties the adapter, while any other count, such as 3,
            // makes it refresh.
            invalidationTracker.changeCount.observe(viewLifecycleOwner) { count: Int? ->
                if (count == null) return@observe
                if(count == 0) communitiesAdapter.submitList(null) else communitiesAdapter.refresh()
            }
        }
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    private val firstItemDecoration by lazy { SpacingItemDecoration() }
    private val secondItemDecoration by lazy {
        EdgeSpacingItemDecoration()
    }

    /**
     * Built on first use, with the fragment as its action listener and the value
     * viewModel.localType has at that moment.
     */
    private val communitiesAdapter by lazy {
        CommunitiesAdapter(
            this@CommunitiesFragment,
            ItemClickedHandler(this@CommunitiesFragment),
            imageLoader,
            viewModel.localType,
            adapterFactory as TranslationRepository
        )
    }

    /**
     * Selects without navigating, as onCommunityChosen does; onItemSelected also opens the
     * details.
     */
    override fun onItemClick(community: Community) {
        viewModel.selectCommunity(community)
    }

    /**
     * A CantAccessCommunitiesException is caught so the screen stays open; the handler shows the
     * access error message in a toast.
     */
    override fun openCommunity(community: Community) {
        try {
            navigator().openCommunityDetails(community.id)
        } catch (e: CantAccessCommunitiesException) {
            Toast.makeText(
                requireContext(), getString(R.string.app_client_settings_update_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onItemSelected(community: Community) {
        viewModel.selectCommunity(community)
        navigator().openCommunityDetails(community.id)
    }

    override fun onJoinClicked(community: Community) {
        // The constructor launches the join from its init block, so the instance needn't be kept.
        CommunityJoinCoroutine(viewModel, community)
    }

    override fun onCommunityAction(community: Community) {
        CommunityActionCoroutine(
            this@CommunitiesFragment,
            community
        )
    }

    override fun onCommunityChosen(community: Community) {
        viewModel.selectCommunity(community)
    }
}

/** The list's community action (an invitation accepted): the join, started as the join button starts it. */
private fun CommunityActionCoroutine(fragment: CommunitiesFragment, community: Community) {
    CommunityJoinCoroutine(fragment.viewModel, community)
}
