package app.recycler

import androidx.recyclerview.widget.RecyclerView

/** The list adapters here name RecyclerView's adapter by this short name. */
typealias RecyclerAdapter<VH> = RecyclerView.Adapter<VH>
