package app.ui.lazylist

// Content type lookup for lazy lists: reads the item at the index but reports no content type.
class ListItemAccessor(val kind: Int, val items: List<Any?>) : (Int) -> Any? {
    /**
     * Every kind only reads the item, so an index out of range still throws, yet null is always
     * returned and all items share one content type.
     */
    override fun invoke(index: Int): Any? {
        when(kind) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            3 -> items[index]
            4 -> items[index]
            5 -> items[index]
            6 -> items[index]
            else -> items[index]
        }
        return null
    }
}
