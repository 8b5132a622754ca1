package app.util

import androidx.core.view.isVisible
import app.databinding.SearchListBinding
import com.quaranix.messenger.android.feature.search.SearchActivity

/**
 * A community of the results that can't be opened: the results list shows the search hint [hint] in
 * its placeholder, as the results fragment does for its own taps.
 */
fun SearchActivity.setupRecyclerView(hint: String) {
    val placeholder = SearchListBinding.bind(resultsFragment.requireView()).placeholderText
    placeholder.text = hint
    placeholder.isVisible = true
}
