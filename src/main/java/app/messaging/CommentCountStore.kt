/*
 * Keeps comments, their senders and their attachments in the database and reads them back as
 * counts, single comments, flows and pages. Every read and write runs through performBlocking or a
 * Room flow, mostly on the comment DAO's db, with blocks built from the DAO's helper objects. save
 * stores comments and senders with an insert-then-update upsert and replaces each comment's
 * attachments, all in one transaction. The paging factories bind the query's arguments anew for
 * every DataSource they create and hand the comment, sender and attachment table names to the row
 * reader.
 */
package app.messaging

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import androidx.room.driver.SupportSQLiteConnection
import androidx.room.util.performBlocking
import app.persistence.TimelineRowReader
import androidx.sqlite.SQLiteConnection
import app.model2.Attachment
import app.model2.Sender
import app.persistence.MultiEntityInsertionAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.model2.Comment
import app.persistence.SenderDao
import app.persistence.CommentByIdQuery
import app.persistence.LikesDao
import app.persistence.CommentListReplacer
import app.persistence.FlagUpdateFunction
import app.persistence.CommentDao
import app.queries.PairStatementBlock
import app.queries.StatementBlock
import analytics.LikeCountMapper
import app.statements.TargetCountQuery
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

/**
 * Serves as the LikeCountMapper by handing each like count to the comment DAO's countLikes.
 */
public class CommentCountStore(
  __db: CoyoMemoryDatabase,
) : LikeCountMapper {
  /**
   * Supplies the insert and update adapters that save uses for senders.
   */
  val senderDao: SenderDao = __db.blogWidgetDao()

  /**
   * Owns the connection (db) and the adapters used by most methods here; reads, counts, flows and
   * pages all go through it.
   */
  val commentDao: CommentDao = __db.messageDao2()

  /**
   * Comes from the same messageDao2 call as commentDao.
   */
  val mentionDao: CommentDao = __db.messageDao2()

  /**
   * save and replaceComments open their transactions on this database itself, and pages reads its
   * writable helper.
   */
  val database: CoyoMemoryDatabase = __db

  /**
   * Returns the result of countLikes for the id unchanged.
   */
  public override fun mapLikeCount(id: String, likes: LikeCountResponse): Int =
    this.commentDao.countLikes(id, likes)

  /** Stores the like counts of several comments, one update per comment id. */
  public fun updateLikes(likes: Map<out String?, LikeCountResponse?>) {
    // Entries with a null id are skipped, while a null response is still passed on. Each entry is
    // its own call, so a failure midway leaves the earlier entries already applied.
    for ((id, response) in likes) if (id != null) commentDao.countLikes(id, response)
  }

  public fun countLikesForTarget(targetId: String): Int {
    val commentDao = this.commentDao
    // Runs as a write transaction (isReadOnly false, inTransaction true); the block's result must
    // be a Number, which is narrowed to Int, or the cast throws.
    return (performBlocking(commentDao.db, false, true, StatementBlock(targetId, 14)) as Number).toInt()
  }

  public fun countReplies(commentId: String) {
    val commentDao = this.commentDao
    (performBlocking(commentDao.db, false, true, StatementBlock(commentId, 15)) as Number).toInt()
  }

  public fun getComment(commentId: String?): Comment {
    val commentDao = this.commentDao
    // A missing comment (or a null id, which matches none) throws rather than coming back null.
    return performBlocking(commentDao.db, true, false, CommentByIdQuery(commentId ?: "", commentDao, 0)) as Comment
  }

  public fun countTargetLikes(targetId: String, targetType: TargetTypeEnum): Int {
    val commentDao = this.commentDao
    // Runs read-only and outside a transaction, with the target type passed along with the id.
    return (performBlocking(commentDao.db, true, false, TargetCountQuery(8, targetId, commentDao, targetType)) as Number).toInt()
  }

  /** [replaceComments], as the comment screen writes an updated comment with its kept permissions. */
  public fun upsertComments(commentResponses: List<*>) = replaceComments(commentResponses)

  public fun replaceComments(commentResponses: List<*>) {
    // Runs on the whole database in one write transaction, so the list is replaced all or nothing;
    // its elements reach the replacer untyped.
    performBlocking(this.database, false, true, CommentListReplacer(28, this, commentResponses))
  }

  public fun updateTranslation(id: String, messageTranslated: String) {
    val commentDao = this.commentDao
    // Passes the translated text first and the id second, in one write transaction.
    performBlocking(commentDao.db, false, true, PairStatementBlock(messageTranslated, id, 3))
  }

  public fun setCommentFlag(id: String, flagged: Boolean) {
    val commentDao = this.commentDao
    // Stores the flag for one comment in a write transaction.
    performBlocking(commentDao.db, false, true, FlagUpdateFunction(flagged, id, 1))
  }

  /** The stored comment [cid], again whenever the comment table changes; nothing while it isn't stored. */
  public fun observeComment(cid: String): Flow<Comment> =
    createFlow(commentDao.db, false, arrayOf("comment")) { CommentByIdQuery(cid, commentDao, 1).invoke(it) as Comment? }
      .filterNotNull().distinctUntilChanged()

  /**
   * Stores [comments] with their authors and, per comment id, their attachments (which replace the
   * stored ones), in one transaction.
   */
  public fun save(comments: List<Comment>, senders: List<Sender>, attachments: Map<String, List<Attachment>>) {
    // A failure in any statement below rolls the whole save back, so comments, senders and
    // attachments are not stored partly.
    performBlocking(database, false, true) { connection ->
      comments.forEach { upsert(connection, commentDao.insertAdapter, commentDao.updateAdapter, it) }
      // Senders use their own DAO's adapters but the same connection, so they share the
      // transaction with the comments.
      senders.forEach { upsert(connection, senderDao.insertAdapter, senderDao.updateAdapter, it) }
      // One attachment adapter serves all comments of this save.
      val attachmentAdapter = MultiEntityInsertionAdapter(commentDao, 2)
      for ((commentId, list) in attachments) {
        // Clearing before inserting makes each map entry a full replacement: an empty list deletes
        // every stored attachment of that comment, and comments missing from the map keep theirs.
        // Attachments are matched on their channelId column.
        execute(connection, "DELETE FROM attachment WHERE channelId = ?", commentId)
        list.forEach { attachmentAdapter.insert(connection, it) }
      }
    }
  }

  public fun deleteComment(commentId: String) {
    // Deletes the row with this id in a write transaction; an unknown id deletes nothing.
    performBlocking(commentDao.db, false, true) { execute(it, "DELETE FROM comment WHERE id = ?", commentId) }
  }

  public fun setTranslationDisplayed(commentId: String, isDisplayed: Boolean) {
    performBlocking(commentDao.db, false, true) {
      // The flag is bound as 1L or 0L so execute takes the bindLong path; the id, a String, is
      // bound as text.
      execute(it, "UPDATE comment SET isTranslationDisplayed = ? WHERE id = ?", if (isDisplayed) 1L else 0L, commentId)
    }
  }

  private fun upsert(connection: SQLiteConnection, insert: EntityInsertAdapter<Any>, update: EntityDeleteOrUpdateAdapter<Any>, item: Any) {
    // Inserts first; a row id of -1 means no row was added, so the existing row is updated with
    // the same item instead.
    if (insert.insertAndReturnId(connection, item) == -1L) update.handle(connection, item)
  }

  private fun execute(connection: SQLiteConnection, sql: String, vararg args: Any) {
    // use closes the prepared statement even when binding or stepping throws. Arguments bind at
    // 1-based positions: for (1L, "c1") the Long goes through bindLong at 1 and the string through
    // bindText at 2; any other type is bound as its toString text.
    connection.prepare(sql).use { statement ->
      args.forEachIndexed { index, arg ->
        if (arg is Long) statement.bindLong(index + 1, arg) else statement.bindText(index + 1, arg.toString())
      }
      // A single step runs the statement; no rows are read back.
      statement.step()
    }
  }

  /**
   * The replies to the comment [commentId] with their authors and attachments, newest first, a page
   * at a time; the pages reload when a comment, sender or attachment changes.
   */
  public fun getReplies(commentId: String): DataSource.Factory<Int, CommentAttachmentSender> =
    pages(REPLIES_QUERY, TargetTypeEnum.COMMENT.name, commentId)

  /** The comments on [targetId] (a [targetType] item) with their authors and attachments, newest first, a page at a time. */
  public fun createDataSourceFactory(targetId: String, targetType: TargetTypeEnum?): DataSource.Factory<Int, CommentAttachmentSender> =
    pages(REPLIES_QUERY, (targetType ?: TargetTypeEnum.COMMENT).name, targetId)

  /** The comment [commentId] with its author and attachments, as a list of one, for the replies screen's header. */
  public fun getCommentWithSender(commentId: String): DataSource.Factory<Int, CommentAttachmentSender> =
    pages(COMMENT_QUERY, commentId)

  /**
   * The cast of the row reader to a DataSource of CommentAttachmentSender is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  private fun pages(sql: String, vararg args: String) =
    object : DataSource.Factory<Int, CommentAttachmentSender>() {
      // Paging calls create for every new DataSource, so each one gets its own freshly acquired
      // and bound query.
      override fun create(): DataSource<Int, CommentAttachmentSender> {
        // The query is sized by the number of arguments, one per placeholder.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        // Arguments bind in the order given: for REPLIES_QUERY that is the target type name, then
        // the target id, e.g. ("COMMENT", "c1") selects the replies to comment c1;
        // createDataSourceFactory falls back to COMMENT when its type is null.
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        // Reads through the open helper's writable database, wrapped as a connection.
        val connection = SupportSQLiteConnection(database.openHelper.writableDatabase)
        // Passes the three tables the query and its attachments read from.
        return TimelineRowReader(query, commentDao, connection, database, arrayOf("attachment", "comment", "sender"), 1) as DataSource<Int, CommentAttachmentSender>
      }
    }

  private companion object {
    /**
     * Selects one comment by id with its sender columns, each aliased with a table prefix; the
     * LEFT JOIN keeps the comment when no sender row matches, leaving the sender columns null. It
     * takes one argument.
     */
    const val COMMENT_QUERY = "SELECT * FROM ( SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.id = ? ORDER BY comment.created DESC)"
    /**
     * Same columns as COMMENT_QUERY, filtered by target type name and then target id, in that
     * placeholder order, newest created first.
     */
    const val REPLIES_QUERY = "SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.targetTypeName = ? AND comment.targetId = ? ORDER BY comment.created DESC"
  }
}
