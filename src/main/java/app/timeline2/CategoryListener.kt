package app.timeline2

/** Loads a kudos category for a row; [onResult] receives it (null: none). */
interface CategoryListener {
    fun onLoadCategory(categoryId: String, onResult: (Any?) -> Unit)
}
