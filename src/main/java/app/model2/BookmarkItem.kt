package app.model2

import ui.list.ListItem

/** One row of the bookmarks list: the saved bookmark and the images that its card shows. */
data class BookmarkItem(val savedBookmark: SavedBookmarkItem, val images: List<Any>) : ListItem() {
    override fun id(): Any? = savedBookmark.idBookmark

    /** The saved bookmark under the name the bookmark card (ImageListScreen) reads. */
    val savedItem: SavedBookmarkItem get() = savedBookmark
}
