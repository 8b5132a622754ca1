package model

/** The user whose profile a screen opens: id, name, avatar and sender type. */
data class UserProfile(
    val id: String,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val typeName: String? = null,
) {
    companion object {
        /** No user: opening it shows no profile. */
        val EMPTY = UserProfile("")
    }
}
