package app.news

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentHomeNewsBinding

// The names under which HomeNewsFragment reads the views of its layout (FragmentHomeNewsBinding).
internal val FragmentHomeNewsBinding.newsList: RecyclerView get() = recyclerView
internal val FragmentHomeNewsBinding.swipeRefresh: SwipeRefreshLayout get() = refreshLayout
