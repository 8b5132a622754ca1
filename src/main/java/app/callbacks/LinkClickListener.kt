package app.callbacks

/** Told when a link in a chat message is tapped. */
interface LinkClickListener {
    fun onLinkClicked(url: String)
}
