/*
 * Creates list parts for CommunitiesFragment on demand, chosen by type code. Code 0 gives a
 * smoother scrolling layout manager, and any other code gives a CommunitiesAdapter wired to the
 * fragment.
 */
package app.communities

import analytics.TranslationRepository
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class CommunitiesListFactory(private val communitiesListFragment: CommunitiesFragment,
                             private val type: Int) : Function0<Any> {

    override operator fun invoke(): Any {
        // The adapter takes the fragment as its lifecycle owner. The cast of adapterFactory to
        // TranslationRepository throws if it is not one.
        return when (type) {
            0 -> SmootherScrollingLinearLayoutManager(communitiesListFragment.requireContext(), 0, 30)
            else -> CommunitiesAdapter(
                communitiesListFragment,
                ItemClickedHandler(communitiesListFragment),
                communitiesListFragment.imageLoader,
                communitiesListFragment.viewModel.localType,
                communitiesListFragment.adapterFactory as TranslationRepository
            )
        }
    }
}
