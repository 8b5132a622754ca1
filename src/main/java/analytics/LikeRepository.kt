/*
 * Fetches likes or reactions for a target from the API and keeps them in the in-memory database.
 * fetchLikes can first evict a target's cached likes, then requests the first page and inserts the
 * mapped results, which getLikes reads back as paged LikeUIItem rows. likeItem and dislikeItem
 * send the change and write the returned count into the store that matches the target type. A
 * feature flag chooses between the reactions and likes endpoints in fetchLikes and fetchReactions.
 */
package analytics

import timber.log.Timber
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.deeplink.FeatureFlags
import feature.error.ErrorViewModel
import app.model2.LikeTarget
import app.likes.LikeUIItem
import kotlin.coroutines.CoroutineContext

class LikeRepository(coroutineCtx: CoroutineContext,
                     val memoryDatabase: CoyoMemoryDatabase,
                     val database: CoyoDatabase,
                     private val api: CoyoApiInterface,
                     private val likeableItemRepository: LikeCountMapper,
                     private val errorHandler: ErrorViewModel,
                     private val featureManager: FeatureFlags) {

    /**
     * Returns the raw response, or null after handing any exception to errorHandler; an
     * unsuccessful response is still returned but caches nothing.
     */
    suspend fun fetchLikes(
        deleteCache: Boolean,
        target: LikeTarget,
        sessionId: Int
    ) = try {

        // Evicting first makes a refresh replace, rather than merge with, the likes already stored
        // for this target.
        if (deleteCache) memoryDatabase.commentDao().evict(target.targetId, target.targetType)

        // Reactions request page 0 with size 20; the likes endpoint is asked for page 0 with size
        // 20, newest first.
        val result = if (featureManager.isSocialReactionsEnabled()) {
            api.getReactions(target.targetType, target.targetId, 0, 20, sessionId, "created,DESC")
        } else {
            api.getLikes(target.targetType, target.targetId, 0, 20, sessionId, "created,DESC")
        }

        if (result.isSuccessful) {
            // A missing body or missing content gives null, so nothing is inserted.
            val likes = result.body()?.content?.map { response ->
                response.toLike(target.targetId, target.targetType)
            }
            Timber.d("Received likes: ${likes?.map { it.toString() }}")
            if (likes != null) memoryDatabase.commentDao().insert(likes)
        }

        result

    } catch (e: Exception) {
        errorHandler.handleError(e)
        null
    }

    /** The cached likes of one target, paged, as the likes screen lists them (its rows and its boundary callback take LikeUIItem). */
    fun getLikes(targetId: String, targetType: String) = memoryDatabase.commentDao().getLikes(targetId, targetType).map { LikeUIItem(it) }

    /**
     * Only a successful response with a body updates the stored count; failures are neither
     * reported nor thrown here.
     */
    suspend fun likeItem(tte: TargetTypeEnum, id: String, sessionId: String) {
        api.likeItem(tte.value, id, sessionId).apply {
            if (isSuccessful) body()?.let {
                storeLikeCount(tte, id, it)
            }
        }
    }

    /**
     * Sends the same request as dislikeItem, with no reaction type.
     */
    suspend fun unlikeItem(tte: TargetTypeEnum, id: String, sessionId: String) = dislikeItem(tte, id, sessionId)

    suspend fun dislikeItem(tte: TargetTypeEnum, id: String, sessionId: String, reactionType: String? = null) {
        api.dislikeItem(tte.value, id, sessionId).apply {
            if (isSuccessful) body()?.let {
                storeLikeCount(tte, id, it)
            }
        }
    }

    /**
     * Routes the new count to the store for the target type; counts for any other type are dropped
     * without notice.
     */
    private fun storeLikeCount(tte: TargetTypeEnum, id: String, response: LikeCountResponse) {
        when (tte) {
            TargetTypeEnum.TIMELINE_ITEM -> memoryDatabase.timelineItemStore().updateLikeCount(id, response)
            TargetTypeEnum.FILE -> memoryDatabase.fileDetailsDao().updateLikes(mutableMapOf(id to response))
            TargetTypeEnum.COMMENT -> memoryDatabase.commentCountStore().updateLikes(mutableMapOf(id to response))
            TargetTypeEnum.BLOG_ARTICLE -> memoryDatabase.newsDaoImpl().updateLikeCount(id, response)
            TargetTypeEnum.WIKI_ARTICLE -> memoryDatabase.wikiArticleDao().updateLikeCount(id, response)
            else -> {}
        }
    }

    /**
     * Each key of filterReactions is sent as a target, and each returned entry is mapped with the
     * value stored under its key, or "" when the response holds a key the map lacks. The raw
     * response is returned whatever its status.
     */
    suspend fun fetchReactions(tte: TargetTypeEnum, id: String, filterReactions: HashMap<String, String>): Any? {
        val useReactions= featureManager.isSocialReactionsEnabled()
        val result = if (useReactions){
            api.getReactions(tte.value, id, filterReactions.keys.toList())
        } else {
            api.getLikes(tte.value, id, filterReactions.keys.toList())
        }
        if (result.isSuccessful) {
            result.body()?.let { response ->
                response.keys.forEach { key ->
                    response[key]?.let { likeResponse ->
                        likeableItemRepository.mapLikeCount(filterReactions[key] ?: "", likeResponse)
                    }
                }
            }
        }
        return result
    }

}
