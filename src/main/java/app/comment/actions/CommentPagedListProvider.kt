/*
 * Supplies the comment view model's reactive pieces, chosen by kind: it launches a comment
 * refresh, fetches subscription data, builds paged LiveData lists of replies or of a single
 * comment, and maps each database row to a list item. Kinds 2 and 3 run a Room query through
 * TimelinePagingFactory. They map every row with a new provider of kind 5 or 4 and page the result
 * through LivePagedListBuilder with an ArticleFragment boundary callback. Every mapped row also
 * triggers sendReaction with the comment's subscription token and destination, so reading pages
 * causes those calls as a side effect.
 */
package app.comment.actions

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.room.RoomSQLiteQuery
import app.lifecycle2.DimensionUtils
import app.model2.Contact
import app.model2.Sender
import app.news.CommentDetails
import app.news.CommentListItem
import app.persistence.TimelinePagingFactory
import app.repository.CommentAndSender
import app.sync.CommentQueryParams
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

class CommentPagedListProvider(private val viewModel: CommentViewModel, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val details = arg as CommentDetails
                // The refresh is launched on the view model's scope and not awaited, so the id is
                // returned before it completes.
                viewModel.launch { viewModel.refreshComment(details) }
                details.id
            }
            1 -> {
                val itemId = arg as String
                // A blank id yields an empty MutableLiveData that holds no value; when
                // commentDetails has no value, the result is null rather than a LiveData.
                if (itemId.isBlank()) {
                    MutableLiveData<Any>()
                } else {
                    val details = viewModel.commentDetails.value
                    if (details != null) {
                        // Uses the current commentDetails, not the id argument, for sendReaction;
                        // the id argument goes only into the fetch parameters.
                        viewModel.sendReaction(details.id, details.commentSubscriptionToken, details.subscriptionDestination(viewModel.featureManager.isSocialReactionsEnabled()))
                        val targetType = details.targetType.value
                        val commentSubscriptionToken = details.commentSubscriptionToken
                        // The fetch result is returned as this kind's value.
                        viewModel.subscriptionManager.fetch(CommentQueryParams(itemId, targetType, commentSubscriptionToken, TopicDestination.COMMENTS))
                    } else {
                        null
                    }
                }
            }
            2 -> {
                val itemId = arg as String
                val details = viewModel.commentDetails.value
                val repository = viewModel.commentDaoWrapper
                details?.realTargetId
                details?.targetType
                val targetType = TargetTypeEnum.COMMENT
                val dao = repository.dao
                // Selects comments whose target type is COMMENT and whose target id is the given
                // id, newest first. The LEFT JOIN keeps a comment whose sender row is missing,
                // with null sender columns, which the row mapping turns into Sender.EMPTY. The 2
                // passed to acquire is the number of ? placeholders bound below.
                val query = RoomSQLiteQuery.acquire("SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.targetTypeName = ? AND comment.targetId = ? ORDER BY comment.created DESC", 2)
                // Bind indices are 1-based and follow placeholder order: type name first, then id.
                query.bindString(1, targetType.name)
                query.bindString(2, itemId)
                val factory = TimelinePagingFactory(dao, query, 2)
                    .map(CommentPagedListProvider(viewModel, 5) as (CommentAndSender) -> CommentListItem)
                // Pages load 20 rows at a time, and the boundary callback receives the details
                // snapshot read above, which may be null.
                LivePagedListBuilder(factory, 20)
                    .setBoundaryCallback(ArticleFragment(viewModel, details, itemId, 0))
                    .build()
            }
            3 -> {
                val itemId = arg as String
                val details = viewModel.commentDetails.value
                val repository = viewModel.commentDaoWrapper
                details?.realTargetId
                details?.targetType
                val dao = repository.dao
                // Same column list, but filtered only by comment id, with one placeholder to bind.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM ( SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.id = ? ORDER BY comment.created DESC)", 1)
                query.bindString(1, itemId)
                val factory = TimelinePagingFactory(dao, query, 1)
                    .map(CommentPagedListProvider(viewModel, 4) as (CommentAndSender) -> CommentListItem)
                // Passes kind 1 to the boundary callback where the reply list passes 0.
                LivePagedListBuilder(factory, 20)
                    .setBoundaryCallback(ArticleFragment(viewModel, details, itemId, 1))
                    .build()
            }
            4 -> {
                val commentAndSender = arg as CommentAndSender
                val comment = commentAndSender.comment
                val message = comment.message
                // Resolves the contacts mentioned in the message, falling back to an empty contact
                val mentionIds: Iterable<String> = if (message != null) DimensionUtils.parseMentions(message) else emptyList()
                // Unknown ids map to Contact.EMPTY, so the list keeps one entry per parsed
                // mention, in order; a message mentioning two ids where only the first is known
                // gives [that contact, Contact.EMPTY].
                val contacts = mentionIds.map { viewModel.contactRepository.findContact(it) ?: Contact.EMPTY }
                // Called for every row the pager maps, not only once per list.
                viewModel.sendReaction(comment.id, comment.subscriptionToken, comment.subscriptionDestination(viewModel.featureManager.isSocialReactionsEnabled()))
                val sender = commentAndSender.sender
                // A missing sender, possible through the LEFT JOIN, becomes Sender.EMPTY.
                CommentListItem(comment, sender ?: Sender.EMPTY, contacts, commentAndSender.attachments)
            }
            else -> {
                // Kind 5 and any other kind repeat the kind 4 mapping; the reply list of kind 2
                // reaches this branch through kind 5.
                val commentAndSender = arg as CommentAndSender
                val comment = commentAndSender.comment
                val message = comment.message
                val mentionIds: Iterable<String> = if (message != null) DimensionUtils.parseMentions(message) else emptyList()
                val contacts = mentionIds.map { viewModel.contactRepository.findContact(it) ?: Contact.EMPTY }
                viewModel.sendReaction(comment.id, comment.subscriptionToken, comment.subscriptionDestination(viewModel.featureManager.isSocialReactionsEnabled()))
                val sender = commentAndSender.sender
                CommentListItem(comment, sender ?: Sender.EMPTY, contacts, commentAndSender.attachments)
            }
        }
    }
}
