/*
 * While the fragment's view is started, this feeds the view model's non-null entities to a
 * continuation built from the fragment and the app. collectLatest drops the work for an older
 * value when a newer one arrives, and collection restarts each time the view starts again.
 */
package app.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quaranix.messenger.android.feature.home.news.FormAppTrackingContinuation
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun NewsFeedsFragment.observeAppsWhenStarted(model: AppResponse) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.entities
            .filterNotNull()
            .collectLatest(FormAppTrackingContinuation(this@observeAppsWhenStarted, model))
    }

}
