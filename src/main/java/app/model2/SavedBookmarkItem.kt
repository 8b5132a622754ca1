package app.model2

/** The Kotlin callers' name for [SavedBookMarkItem]. */
typealias SavedBookmarkItem = SavedBookMarkItem
