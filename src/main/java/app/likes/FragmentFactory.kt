/*
 * Builds one of ReactionsFragment's lazily created helpers from its injected fields, chosen by
 * mode: 0 gives the reactions adapter, 1 a layout manager, anything else a router.
 */
package app.likes

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class FragmentFactory(
    val owner: ReactionsFragment,
    val mode: Int
) : () -> Any? {
    /**
     * The result is typed Any?, so each caller casts it to the type its mode yields.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> ReactionsAdapter(
            owner.viewLifecycleOwner,
            owner.imageLoader,
            owner.coroutineContext,
            owner.viewModel.value,
            owner,
            owner.sharedPrefsStorage,
            owner.featureManager
        )
        1 -> {
            val layoutManager = SmootherScrollingLinearLayoutManager(owner.requireContext(), 0, 30)
            layoutManager
        }
        else -> owner.navigatorFactory.createRouter(owner.requireActivity())
    }
}
