package app.moreoptions

/** An entry that a more-options sheet acts on: the file, article or item named by [id]. */
interface MoreOptionItem {
    val id: String
}
