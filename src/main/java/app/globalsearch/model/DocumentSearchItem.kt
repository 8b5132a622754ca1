package app.globalsearch.model

/** A person result: name, department, job title and avatar. */
data class DocumentSearchItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val subsubtitle: String,
    val imageUrl: String,
    val initials: String,
    val color: String,
) : SearchItem {
    /** The third line of the row (the job title). */
    val action: String get() = subsubtitle
    /** The avatar kept for a recently viewed result. */
    val url: String get() = imageUrl
}
