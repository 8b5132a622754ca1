package app.comments

import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.messaging.CommentCountStore
import app.model2.Comment
import app.model2.Sender
import app.network.util.ResponseUtils
import app.repository2.TranslationRepository
import app.util2.RetryDefaults as Defaults
import feature.error.ErrorViewModel

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.PostCommentRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.AttachmentRequest
import retrofit2.Response

/**
 * The six fields are shared slots; what each one holds depends on the constructor that filled it
 * and on the members that use it.
 */
class CommentRepository {

    /**
     * Each member casts these slots to the type it needs. A slot filled with another type throws
     * ClassCastException.
     */
    @JvmField var apiInterface: Any? = null
    @JvmField var commentDao: Any? = null
    @JvmField var errorHandler: Any? = null
    @JvmField var sharedPrefsStorage: Any? = null
    @JvmField var jitTranslationRepository: Any? = null
    @JvmField var featureManager: Any? = null

    constructor(apiInterface: Any?, commentDao: Any?, errorHandler: Any?, sharedPrefsStorage: Any?,
                jitTranslationRepository: Any?, featureManager: Any?) {
        this.apiInterface = apiInterface
        this.commentDao = commentDao
        this.errorHandler = errorHandler
        this.sharedPrefsStorage = sharedPrefsStorage
        this.jitTranslationRepository = jitTranslationRepository
        this.featureManager = featureManager
    }

    constructor(coyoApiInterface: CoyoApiInterface,
                commentDaoWrapper: CommentCountStore,
                errorHandler: ErrorViewModel,
                sharedPrefsStorage: AppPreferences,
                jitTranslationRepository: TranslationRepository,
                featureManager: FeatureFlags) {
        this.apiInterface = coyoApiInterface
        this.commentDao = commentDaoWrapper
        this.errorHandler = errorHandler
        this.sharedPrefsStorage = sharedPrefsStorage
        this.jitTranslationRepository = jitTranslationRepository
        this.featureManager = featureManager
    }

    /**
     * All slots stay null. Casts to non-null types then throw, and only the nullable casts
     * tolerate it.
     */
    constructor()

    /**
     * Loads comments from the given targetType and targetId and returns them. Also sets counts of sub comments and likes.
     * @param offset at which the loading oft comments starts
     * @param limit amount of loaded comments
     * @param loadSubCommentCount indicates if the sub comment count in the comment table should be counted again
     * @param loadLanguages indicates if the languages of the loaded comments should be loaded and the comments stored
     */
    suspend fun loadComments(targetType: TargetTypeEnum,
                             targetId: String, filter: List<String>, offset: Int = 0, limit: Int = 20, loadSubCommentCount: Boolean = false,
                             loadLanguages: Boolean = true): Response<Map<String, ContentResponse<CommentResponse>>> {
        try {
            val apiInterface = this.apiInterface as CoyoApiInterface
            val response = apiInterface.getComments(targetType.value, targetId, filter, offset = offset, pageSize = limit)
            // Targets whose content is null are skipped. A null payload still returns the response
            // unchanged.
            val payload = response.body()
            if (payload != null) {
                for (target in payload.keys) {
                    val entry = payload[target]
                    val comments = entry?.content ?: continue
                    // load likes for comments
                    loadLikes(comments)
                    if (loadSubCommentCount) {
                        // count all subcomments and store the counts
                        (commentDao as CommentCountStore).countLikesForTarget(target)
                    }
                    if (loadLanguages) {
                        // With the flag off the mapping is null and no comment is marked
                        // translatable.
                        val mapping = if ((featureManager as FeatureFlags).isJitTranslationEnabled) (jitTranslationRepository as TranslationRepository).getLanguagesMapping("COMMENT",
                                comments.map { it.id }) else null
                        // With loadLanguages false the comments are not stored at all, only
                        // returned.
                        storeComments(comments, mapping)
                    }
                }
            }
            return response
        } catch (e: Exception) {
            (errorHandler as ErrorViewModel).handleError(e)
        }
        return Defaults.errorResponse()
    }
    /**
     * Loads all sub comments for the given comments and returns them.
     * @param targetIds of the parent comments to load sub comments for
     * @param offset at which the loading of comments starts
     * @param limit amount of comments to load
     * @param countSubCommentsLikes indicates if counts of likes and sub comments should be stored to database (count sub comments of sub comments)
     */
    suspend fun loadSubComments(targetIds: List<String>, offset: Int = 0, limit: Int = 20, countSubCommentsLikes: Boolean = false,
                                    loadLanguages: Boolean = true)
    : Response<Map<String, ContentResponse<CommentResponse>>> {
        try {
            val apiInterface = this.apiInterface as CoyoApiInterface
            val filter = "delete,like,report"
            val response = apiInterface.getSubComments(targetIds, offset, limit, filter)
            response.body()?.let { data ->
                for (target in data.keys) {
                    val content = data[target]?.content
                    content?.let { subComments ->
                        loadLikes(subComments)
                        if (countSubCommentsLikes) {
                            (commentDao as CommentCountStore).countLikesForTarget(target)
                        }
                        if (loadLanguages) {
                            // Here the mapping is fetched regardless of the flag; storeComments
                            // still checks the flag before marking anything translatable.
                            val mapping = (jitTranslationRepository as TranslationRepository).getLanguagesMapping("COMMENT", subComments.map { it.id })
                            storeComments(subComments, mapping)
                        }
                    }
                }
            }
            return response
        } catch (e: Exception) {
            (errorHandler as ErrorViewModel).handleError(e)
        }
        return Defaults.errorResponse()
    }


    /** The sub comments of the comments [targetIds] from [offset], as the list screens load them. */
    suspend fun loadComments(targetIds: List<String>, offset: Int = 0) = loadSubComments(targetIds, offset)

    /** Loads the first page of the comments on the timeline post [postId] (see [loadComments]). */
    suspend fun loadPostComments(postId: String) =
        loadComments(TargetTypeEnum.TIMELINE_ITEM, (sharedPrefsStorage as AppPreferences).getUserId(), listOf(postId))

    /**
     * Deletes the comment with some id and returns an indicator if the delete was successful
     */
    suspend fun deleteCommentAndUpdateCount(commentId: String): Response<Void?> {
        val commentDao = this.commentDao as CommentCountStore
        try {
            // The comment is read before the delete because its targetId is needed afterwards to
            // find the parent whose counter is lowered.
            val comment = commentDao.getComment(commentId)
            val apiInterface = this.apiInterface as CoyoApiInterface
            val response = apiInterface.deleteComment(commentId, "*")
            // Local counts change only when response.isSuccessful is true. The response is returned either
            // way.
            if (response.isSuccessful) {
                val parentComment = commentDao.getComment(comment.targetId.toString())
                // A missing subCommentCount counts as 0, so a parent with 3 replies goes to 2,
                // while one with no stored count is written as -1.
                val parentCommentWithUpdatedCounter = parentComment.withSubCommentCount((parentComment.subCommentCount ?: 0) - 1)
                commentDao.commentDao.upsert(parentCommentWithUpdatedCounter)
                commentDao.countReplies(commentId)
            }
            return response
        } catch (e: Exception) {
            (errorHandler as ErrorViewModel).handleError(e)
        }
        return Defaults.errorResponse()
    }


    /**
     * Deletes the comment with some id and returns an indicator if the delete was successful
     */
    suspend fun deleteComment(commentId: String): Response<Void?> {
        try {
            val apiInterface = this.apiInterface as CoyoApiInterface
            val response = apiInterface.deleteComment(commentId, "*")
            if (response.isSuccessful) {
                (commentDao as CommentCountStore).countReplies(commentId)
            }
            return response
        } catch (e: Exception) {
            (errorHandler as ErrorViewModel).handleError(e)
        }
        return Defaults.errorResponse()
    }


    /**
     * Posts a comment to the backend, loads the likes for the created comment and saves the
     * comment to the database.
     * @param targetType type of object that a comment belongs to
     * @param authorId id of the user who writes the comment
     * @param targetId if of the object that a comment belongs to (the parent comment for a sub-comment)
     * @param content of the comment to post
     * @param attachmentIds ids of the attachments of the comment
     */
    suspend fun sendComment(targetType: TargetTypeEnum?, authorId: String, targetId: String?,
                            content: String, attachmentIds: List<AttachmentRequest>): Response<CommentResponse> {
        try {
            val apiInterface = this.apiInterface as CoyoApiInterface
            val request = PostCommentRequest(authorId, content, targetId!!, targetType!!.value, attachmentIds)
            val response = apiInterface.postComment("*", request)
            if (response.isSuccessful) {
                response.body()?.let { comment ->
                    loadLikes(listOf(comment))
                    storeComments(listOf(comment))
                }
            }
            return response
        } catch (e: Exception) {
            (errorHandler as ErrorViewModel).handleError(e)
        }
        return Defaults.errorResponse()
    }



    /**
     * Load the latest value of the provided comment.
     *
     * @param cid The ID of the comment to observe.
     */
    fun observeComment(cid: String) = (commentDao as CommentCountStore).observeComment(cid)

    /** Loads the comment [commentId] again from the server, stores it with its likes and emits it. */
    fun loadComment(commentId: String): Flow<CommentResponse?> = flow {
        val comment = (apiInterface as CoyoApiInterface).getSingleComment(commentId, "*").body()
        if (comment != null) {
            loadLikes(listOf(comment))
            storeComments(listOf(comment))
        }
        emit(comment)
    }

    /**
     * Load the latest changes of the provided comment.
     *
     * @param commentId The ID of the comment to observe.
     */
    fun observeCommentChanges(commentId: String): Flow<Comment> = flow {
        // Emits one snapshot and completes. Later changes need observeComment.
        emit((commentDao as CommentCountStore).getComment(commentId))
    }

    /**
     * fetched like counts of the given comments and stores them to the comments
     */
    suspend fun loadLikes(comments: List<CommentResponse>) {
        val sharedPrefsStorage = this.sharedPrefsStorage as AppPreferences
        val apiInterface = this.apiInterface as CoyoApiInterface
        // An empty list returns before any network call. The casts above still run and fail if the
        // slots hold other types.
        if (comments.isEmpty()) return // avoid service call
        val response = with(apiInterface) {
            // The feature flag picks reactions over likes. Both are requested for the current user
            // and keyed by comment id.
            if ((featureManager as FeatureFlags).isSocialReactionsEnabled) {
                getReactions(
                    TargetTypeEnum.COMMENT.value,
                    sharedPrefsStorage.userId,
                    comments.map { it.id })
            } else {
                getLikes(
                    TargetTypeEnum.COMMENT.value,
                    sharedPrefsStorage.userId,
                    comments.map { it.id })
            }
        }
        val likes = ResponseUtils.logCacheSource(response)
        likes?.let { allLikes ->
            for ((target, likeCount) in allLikes) {
                // Entries whose id is not in the list are ignored. With duplicate ids only the
                // first matching object gets the count.
                comments.firstOrNull { it.id == target }?.likeCountResponse = likeCount
            }
        }
    }

    /** The reactions on the [targetType] items [ids] as [senderId] sees them, keyed by item id; null when the request fails. */
    suspend fun loadReactions(targetType: TargetTypeEnum?, senderId: String, ids: List<String?>) =
        ResponseUtils.logCacheSource((apiInterface as CoyoApiInterface).getReactions(targetType?.value, senderId, ids))

    /** [storeComments], as an edit that the websocket reports reaches the stored comments. */
    fun updateComments(comments: List<CommentResponse>) = storeComments(comments)

    /**
     * Stores comments to the database.
     */
    fun storeComments(comments: List<CommentResponse>, languageMapping: Map<String, LanguageMapping>? = null) {
        val sharedPrefsStorage = this.sharedPrefsStorage as AppPreferences
        val commentsEntity = comments.map { it.toComment() }
        // associate keeps the last entry when ids repeat. A null attachment list maps to an empty
        // list, so every comment id has an entry.
        val attachmentsEntity = comments.associate { comment ->
            comment.id to (comment.attachments?.map {
                    attachmentResponse -> attachmentResponse.toAttachment(comment.id, attachmentResponse.id) }
                    ?: emptyList())
        }
        // Comments without an author get Sender.EMPTY, so senders stays index-aligned with
        // commentsEntity.
        val senders: List<Sender> = comments.map { it.author?.toSender() ?: Sender.EMPTY }
        commentsEntity.forEach { output ->
            languageMapping?.get(output.id)?.languageMappings?.asIterable()?.let { mappings ->
                for (entry in mappings) {
                    // A comment becomes translatable only if all four hold: the entry key is
                    // "message", its language differs from the user's content language, that
                    // language is one of the user's active languages, and the feature flag is on.
                    // The flag is checked here even when a caller passed a mapping. isTranslatable
                    // is only ever set to true here, never reset.
                    if (entry.key == "MESSAGE".lowercase() && entry.value.language != sharedPrefsStorage.contentLanguage && sharedPrefsStorage.activeLanguages.contains(entry.value.language) && (featureManager as FeatureFlags).isJitTranslationEnabled) {
                        output.isTranslatable = true
                    }
                }
            }
        }
        (commentDao as CommentCountStore).save(commentsEntity, senders, attachmentsEntity)
    }
}
