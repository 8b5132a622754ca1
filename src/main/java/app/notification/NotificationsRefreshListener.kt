package app.notification

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

/** Pull to refresh on the notifications list: reloads the first page while the indicator shows. */
class NotificationsRefreshListener(val fragment: NotificationsFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        viewModel.launch(block = RefreshIndicatorJob(viewModel))
    }
}
