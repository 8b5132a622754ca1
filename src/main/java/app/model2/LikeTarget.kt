/*
 * Identifies what a reaction points at: an id plus its type.
 */
package app.model2

data class LikeTarget(
        val targetId: String,
        val targetType: String
)
