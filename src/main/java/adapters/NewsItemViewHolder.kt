package adapters

/** The news list's row holder, which stands as mode 1 of app.callbacks.ChannelMemberOrPageViewHolder. */
typealias NewsItemViewHolder = app.callbacks.ChannelMemberOrPageViewHolder
