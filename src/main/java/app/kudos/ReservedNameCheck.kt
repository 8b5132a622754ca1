/*
 * Reports whether value matches any CommentDetails entry name, ignoring case.
 */
package app.kudos

object ReservedNameCheck {
    @JvmStatic
    fun isReservedName(value: String): Boolean {
        return CommentDetails.entries.any {
            it.name.equals(value, true)
        }
    }
}
