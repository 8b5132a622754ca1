package common

import androidx.recyclerview.widget.RecyclerView

/** The paged list adapter with a shared click lock (app.lifecycle2.LifecycleListAdapter), as the news list's adapter extends it. */
typealias BasePagedListAdapter = app.lifecycle2.LifecycleListAdapter<Any, RecyclerView.ViewHolder>
