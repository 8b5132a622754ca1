/*
 * Builds, on demand, either the horizontal-scrolling layout manager or the news adapter for
 * HomeNewsFragment. It is used both as a lazy initializer and as a direct call.
 */
package app.news

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.news.NewsFeedAdapter as NewsItemAdapter

// kind 0 creates the layout manager, any other kind the news adapter
class NewsLazyInitializer(val fragment: HomeNewsFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireContext throws if the fragment is not attached, so this kind may run only
                // while it is attached.
                val context = fragment.requireContext()
                SmootherScrollingLinearLayoutManager(context, 0, 30)
            }

            else -> {
                // Both are lateinit fields, so they must be set before this branch runs.
                val imageLoader = fragment.imageLoader
                val sharedPrefsStorage = fragment.sharedPrefsStorage
                NewsItemAdapter(fragment, fragment, imageLoader, sharedPrefsStorage)
            }
        }
    }
}
