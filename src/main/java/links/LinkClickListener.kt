package links

/** Told when a link in a list row is tapped. */
interface LinkClickListener {
    fun onLinkClick(url: String)
}
