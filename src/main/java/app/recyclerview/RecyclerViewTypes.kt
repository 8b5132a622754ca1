package app.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** The list adapters here name RecyclerView's nested types by these short names. */
typealias ViewHolder = RecyclerView.ViewHolder
typealias RecyclerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>
