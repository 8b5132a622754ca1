/*
 * Turns LiveData values into actions on HomeNewsFragment, casting the untyped value to the type
 * its kind expects. The fragment registers kinds 1 to 5 in onCreate; kind 0 is registered only
 * here, as the fallback when a page link cannot be opened.
 */
package app.news

import links.openUrl

// kind selects which view model event this handler reacts to
class NewsEventHandler(val fragment: HomeNewsFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val url = o as String
                fragment.openUrl(url)
            }

            1 -> {
                val state = o as Boolean
                fragment.binding.swipeRefresh.isRefreshing = state
            }

            2 -> {
                val pageId = o as String?
                try {
                    // A null id throws inside the try and also ends in the fallback; a blank id
                    // does nothing.
                    if (!pageId!!.isBlank()) fragment.hostActivity().openLink(pageId)
                } catch (e: Exception) {
                    // if the link cannot be opened, open the url published by the view model instead
                    fragment.viewModel.fallbackUrl.removeObservers(fragment.viewLifecycleOwner)
                    fragment.viewModel.fallbackUrl.observe(fragment.viewLifecycleOwner, NewsEventHandler(fragment, 0))
                }
            }

            3 -> {
                val slug = o as String?
                if (slug != null) fragment.hostActivity().openContent(slug)
            }

            4 -> {
                val path = o as String?
                fragment.navigator().navigate("https://" + fragment.sharedPrefsStorage.host() + path)
            }

            else -> {
                val invalidated = o as Boolean
                // A false value is ignored, so only a true invalidation starts a refresh.
                if (invalidated) {
                    fragment.viewModel.refreshNews()
                    fragment.invalidationTracker.loading.postValue(false)
                }
            }
        }
    }
}
