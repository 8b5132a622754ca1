package app.globalsearch.model

/** A result shown with an avatar: an event or a person. */
data class AvatarSearchItem(
    val title: String,
    val avatarUrl: String,
    val initials: String,
    val type: String,
    val id: String,
    val subtitle: String,
) : SearchItem
