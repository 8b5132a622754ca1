/*
 * Creates parts of the pages list on invoke: kind 0 returns a SmootherScrollingLinearLayoutManager
 * on the fragment's context, and any other kind returns a PageListAdapter.
 */
package app.pages

import analytics.CacheListener
import app.images.AvatarImageLoader
import callback.ClickHandler
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class PageListFactory(val fragment: PagesListFragment, val kind: Int) : ClickHandler {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                return SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)
            }
            else -> {
                // The fragment acts as lifecycle owner and both handlers, while the image loader
                // and translations are pulled from the app component's providers.
                val component = this.fragment.router.component.appComponent
                val imageLoader = component.avatarImageLoader.get() as AvatarImageLoader
                val translations = component.translationsRepository.get() as CacheListener
                return PageListAdapter(fragment, fragment, imageLoader, fragment, translations)
            }
        }
    }
}
