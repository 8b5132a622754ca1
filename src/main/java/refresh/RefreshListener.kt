package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.HomeNewsFragment

/** Pull to refresh on the news list (kind 9): loads the first page again while the indicator shows. */
class RefreshListener(val fragment: HomeNewsFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshNews()
    }
}
