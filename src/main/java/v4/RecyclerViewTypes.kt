package v4

import androidx.recyclerview.widget.RecyclerView

/** The list adapters here name RecyclerView's nested types by these short names. */
typealias ViewHolder = RecyclerView.ViewHolder
typealias RecyclerAdapter<VH> = RecyclerView.Adapter<VH>
typealias ItemViewHolder = RecyclerView.ViewHolder
