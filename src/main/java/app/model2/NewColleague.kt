/*
 * Immutable record of a joined colleague: id, join timestamp, optional name and profile strings,
 * initials and a seen flag.
 */
package app.model2

data class NewColleague(
        val id: String,
        val joinedTs: Long,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val color: String?,
        val avatar: String?,
        val displayName: String?,
        val displayNameInitials: String,
        val userHasSeen: Boolean
)
