/*
 * Pushes observed values into the fragment list binding. Type code 0 sets the title, 1 sets the
 * subtitle, and any other code sets the refresh indicator.
 */
package app.communities

import com.quaranix.messenger.android.databinding.FragmentCommunitiesListBinding

class CommunitiesListUiCallback(private val binding: FragmentCommunitiesListBinding,
                                private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        binding.apply {
            when (type) {
                0 -> this.title.text = value as String?
                1 -> this.subtitle.text = value as String?
                else -> {
                    // A null value fails at the !! below, so the refreshing source must emit only
                    // true or false.
                    val isRefreshing = value as Boolean?
                    this.refresh.isRefreshing = isRefreshing!!
                }
            }
        }
    }
}
