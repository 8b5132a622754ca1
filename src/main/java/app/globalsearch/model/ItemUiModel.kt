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
) : SearchItem
