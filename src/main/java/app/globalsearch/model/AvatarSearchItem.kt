package app.globalsearch.model

/** A result shown with an avatar: an event or a person. */
data class AvatarSearchItem(
    val title: String,
    val avatarUrl: String,
    val initials: String,
    val type: String,
    val id: String,
    val subtitle: String,
) : SearchItem {
    // The names the result row and the search screen read.
    val name: String get() = title
    val imageUrl: String get() = avatarUrl
    val fallbackText: String get() = initials
    /** The line kept for a recently viewed result when it has no subtitle: its type. */
    val description: String get() = type
    /** The avatar kept for a recently viewed result. */
    val url: String get() = avatarUrl
}
