package app.model2

/**
 * The signed-in user as the timeline's create-item card shows them: avatar, full name and user
 * name.
 */
data class User(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val username: String? = null,
    val avatarUrl: String? = null,
) {
    /** The name the avatar falls back to: the full name, else the user name. */
    val name: String get() = displayNameFirstNameLastName.ifEmpty { username.orEmpty() }

    /** First and last name, joined by a space; empty when neither is known. */
    val displayNameFirstNameLastName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
