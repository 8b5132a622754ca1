package app.repository2

import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import app.model2.News
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReactionManager(
    val coyoApi: CoyoApiInterface,
    val sharedPrefs: AppPreferences,
    private val dispatcher: CoroutineContext,
    private val featureManager: FeatureFlags,
    private val memoryDatabase: CoyoMemoryDatabase,
    private val mixpanel: AnalyticsTracker
) : CoroutineScope {

    // A fresh job is attached on every access
    override val coroutineContext: CoroutineContext get() = dispatcher + Job()

    /** [refreshLikes], as the login calls it once it has finished. */
    fun refresh() = refreshLikes()

    /** The likes this manager caches are kept in the memory database, which a domain switch clears itself. */
    fun clear() {}

    /** The emoji of the reaction type [reactionType] among the stored reaction types; null for an unknown type. */
    fun emojiMap(reactionType: String): String? =
        sharedPrefs.getSocialReactions()?.find { it.reactionType == reactionType }?.fallbackUnicode

    fun refreshLikes() {
        // With social reactions disabled, no refresh is started at all.
        if (!featureManager.isSocialReactionsEnabled) {
            return
        }

        // Each access to coroutineContext creates a new Job, so every refresh runs under its own
        // job and cancelling one does not affect others.
        launch(coroutineContext) { SocialReactionsSaver(this@ReactionManager)() }
    }

    suspend fun reactToTarget(
        reactionId: String?,
        reaction: String?,
        targetType: TargetTypeEnum,
        targetId: String?,
        origin: String?
    ) {
        val uuid = sharedPrefs.userId

        // A blank or null reactionId means the user has no reaction yet, so this adds one,
        // defaulting to "LIKE" when no reaction is given.
        if (reactionId.isNullOrBlank()) {
            addReaction(targetType, reaction ?: "LIKE", targetId, uuid)
            mixpanel.trackReaction(targetId, targetType.value, reaction)
        } else if (reaction == null) {
            removeReaction(targetType, targetId, uuid)
        } else {
            updateReaction(targetType, reaction, targetId, uuid)
            mixpanel.trackReaction(targetId, targetType.value, reaction)
        }
    }

    /**
     * A reaction of [senderId] from a timeline item's details: [reaction] is set on the target when
     * [isReaction], else the sender's reaction is taken back.
     */
    suspend fun sendReaction(
        targetType: TargetTypeEnum,
        targetId: String?,
        senderId: String?,
        isReaction: Boolean,
        timelineItemId: String?,
        reaction: String?,
        item: Any?
    ) {
        if (isReaction) addReaction(targetType, reaction, targetId, senderId) else removeReaction(targetType, targetId, senderId)
    }

    /**
     * The article screen's reaction: [reaction] on [targetId], or the user's reaction taken back when
     * the one tapped is already selected ([isSelected]); the user's current reaction comes with [item].
     */
    suspend fun updateReaction(
        item: News, reaction: String?, type: TargetTypeEnum, targetId: String?, origin: String?, isSelected: Boolean
    ) = reactToTarget(item.likeCountResponse?.senderReaction, if (isSelected) null else reaction, type, targetId, origin)

    suspend fun addReaction(type: TargetTypeEnum, reaction: String?, targetId: String?, userUuid: String?) {
        val value = type.value
        val response = coyoApi.postReaction(reaction, value, targetId, userUuid)

        // On a failed call or an empty body the cache is left untouched, so stored counts keep
        // their previous values.
        if (response.isSuccessful) {
            response.body()?.let { LikeRespone ->
                cacheLikes(type, targetId, LikeRespone)
            }
        }
    }

    suspend fun updateReaction(type: TargetTypeEnum, reaction: String?, targetId: String?, userUuid: String?) {
        val value = type.value
        val response = coyoApi.updateReaction(reaction, value, targetId, userUuid)

        if (response.isSuccessful) {
            response.body()?.let { likeResponse ->
                cacheLikes(type, targetId, likeResponse)
            }
        }
    }

    suspend fun removeReaction(type: TargetTypeEnum, targetId: String?, uuid: String?) {
        val value = type.value
        val response = coyoApi.removeReaction(value, targetId, uuid)
        if (response.isSuccessful) {
            response.body()?.let { likeResponse ->
                cacheLikes(type, targetId, likeResponse)
            }
        }
    }

    /**
     * Writes the server's counts into the in-memory store for the given target type; target types
     * not listed here are not cached.
     */
    fun cacheLikes(type: TargetTypeEnum, targetId: String?, response: LikeCountResponse) {
        when (type) {
            TargetTypeEnum.FILE -> memoryDatabase.fileDetailsDao().updateLikes(mutableMapOf(targetId to response))
            TargetTypeEnum.COMMENT -> memoryDatabase.commentCountStore().updateLikes(mutableMapOf(targetId to response))
            TargetTypeEnum.TIMELINE_ITEM -> memoryDatabase.timelineItemStore().updateLikeCount(targetId!!, response)
            TargetTypeEnum.BLOG_ARTICLE -> memoryDatabase.newsDaoImpl().updateLikeCount(targetId!!, response)
            TargetTypeEnum.WIKI_ARTICLE -> memoryDatabase.wikiArticleDao().updateLikeCount(targetId!!, response)
            else -> { }
        }
    }


}
