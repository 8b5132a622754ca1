package app.globalsearch.model

/** A page or community (workspace) result: its avatar, [type] ("page", "workspace") and, per type, its visibility or member count. */
data class ItemUiModel(
    val title: String,
    val imageUrl: String,
    val initials: String,
    val type: String,
    val id: String,
    val isOpen: Boolean? = null,
    val membersCount: Int? = null,
) : SearchItem {
    // The names the result row and the search screen read.
    val isPublic: Boolean? get() = isOpen
    val count: Int? get() = membersCount
    val subtitle: String get() = title
    val fallbackText: String get() = initials
    /** The avatar kept for a recently viewed result. */
    val url: String get() = imageUrl
}
