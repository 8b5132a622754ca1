package app.persistence

import app.json.JsonConverter
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

/**
 * A DAO whose rows carry a like count (news, wiki articles): DaoOperation writes a map of like
 * counts through it, NewsLookup decodes them with its converters.
 */
interface ReactionDao {
    val converters: JsonConverter

    fun updateLikeCount(itemId: String, response: LikeCountResponse?): Int
}
