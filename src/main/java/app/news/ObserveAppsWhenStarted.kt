package app.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun NewsFeedsFragment.observeAppsWhenStarted(model: AppResponse) {
    // Collection runs only while the view is at least STARTED and restarts when it is started
    // again.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.apps
            .filterNotNull()
            .collectLatest{ if (model.code() == 200) {
                val streams = model.body()!!.data
                    // The empty view is hidden whenever the list has at least one entry.
                    binding.emptyView.setGone(streams.size != 0)
                fileDownloadHandler.setApps(streams)
                notifyDataSetChanged()
            }

            }
    }

}
