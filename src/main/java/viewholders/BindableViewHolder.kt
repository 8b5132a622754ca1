package viewholders

/** The list row holder and its item, under the names that the news list's adapter uses (ui.list). */
typealias BindableViewHolder = ui.list.ItemViewHolder
typealias BindableItem = ui.list.ListItem
