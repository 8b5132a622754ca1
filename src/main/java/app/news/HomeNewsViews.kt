package app.news

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RefreshListBinding2

// The names under which HomeNewsFragment reads the views of its layout (RefreshListBinding2).
internal val RefreshListBinding2.newsList: RecyclerView get() = recyclerView
internal val RefreshListBinding2.swipeRefresh: SwipeRefreshLayout get() = refreshLayout
