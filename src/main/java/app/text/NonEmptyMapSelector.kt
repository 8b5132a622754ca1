/*
 * Returns the holder's contents as a map, ignoring the key, and gives null instead of an empty
 * map.
 */
package app.text

import app.saver.QueryKey
import kotlin.jvm.functions.Function2

object NonEmptyMapSelector : Function2<QueryKey, CommentHolder, Map<*, *>?> {

    override fun invoke(
        key: QueryKey,
        value: CommentHolder
    ): Map<*, *>? {
        val map = value.asMap()
        return if (map.isEmpty()) null else map
    }
}
