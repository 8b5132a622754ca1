package com.quaranix.messenger.android.io.persistence

import androidx.room.RoomDatabase
import app.messaging.CommentCountStore
import app.messaging.TimelineItemStore
import app.persistence.AppResponseDao
import app.persistence.SenderDao
import app.persistence.BookmarkDao
import app.persistence.HomepageDao
import app.persistence.PluginDao
import app.persistence.LikesDao
import app.persistence.CommunityDao
import app.persistence.ContactDao
import app.persistence.EventDao
import app.persistence.FileDetailsDao
import app.persistence.PermissionsDao
import app.persistence.LatestBlogArticleDao
import app.persistence.CommentDao
import app.persistence.WidgetDao
import app.persistence.NotificationDao
import app.persistence.NewsDaoImpl
import app.persistence.PageDao
import app.persistence.PollItemDao
import app.persistence.LatestFilesDao
import app.persistence.VideoPreviewDataDao
import app.persistence.SyncItemDao
import app.persistence.TimelineItemRelationDao
import app.persistence.WikiArticleDao
import app.persistence.WikiArticleWidgetDao

/**
 * Second Room database, cleared and tracked apart from CoyoDatabase. Its getters are backed by
 * lazy fields in CoyoMemoryDatabase_Impl, one instance per database. Types such as
 * CommentCountStore and TimelineItemStore are wired here exactly like the DAOs. A new entry
 * needs a getter, a lazy field and a type-converter entry there.
 */
abstract class CoyoMemoryDatabase : RoomDatabase() {
    abstract fun newsDaoImpl(): NewsDaoImpl
    abstract fun pageDao(): PageDao
    abstract fun commentDao(): LikesDao
    abstract fun fileDetailsDao(): FileDetailsDao
    abstract fun communityDao(): CommunityDao
    abstract fun appResponseDao(): AppResponseDao
    abstract fun timelineItemRelationDao(): TimelineItemRelationDao
    abstract fun blogWidgetDao(): SenderDao
    abstract fun itemDao3(): PermissionsDao
    abstract fun messageItemDao(): NotificationDao
    abstract fun channelDao(): HomepageDao
    abstract fun messageDao4(): WidgetDao
    abstract fun latestBlogArticleDao(): LatestBlogArticleDao
    abstract fun recordDaoImpl(): LatestFilesDao
    abstract fun wikiArticleWidgetDao(): WikiArticleWidgetDao
    abstract fun settingsDao(): VideoPreviewDataDao
    abstract fun commentCountStore(): CommentCountStore
    abstract fun timelineItemStore(): TimelineItemStore
    abstract fun contactDao(): ContactDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun channelItemDao2(): PluginDao
    abstract fun eventDao(): EventDao
    abstract fun syncItemDao(): SyncItemDao
    abstract fun wikiArticleDao(): WikiArticleDao
    abstract fun messageDao2(): CommentDao
    abstract fun timelineDetailsViewModel(): PollItemDao
    abstract fun pollAnswerDao(): app.persistence.PollAnswerDao

    // The DI container (ServiceContainerProvider) asks for these DAOs under these names.
    // The widget table's DAO (the widget repository's WidgetDao, binding 98).
    fun pageWidgetDao(): WidgetDao = messageDao4()
    // The like counts of blog articles (binding 95, the LikeCountMapper of a LikeRepository).
    fun likeableItemDao(): NewsDaoImpl = newsDaoImpl()
    /** The likes of items (likesEntity), which the likes DAO stores. */
    fun likesDao(): LikesDao = commentDao()
    // Bindings 84, 91, 96 and 138 have no typed reader: each name goes to the DAO of its table
    // (bookmark list entries, cached event page keys, homepage entries, item permissions).
    fun listEntryDao(): BookmarkDao = bookmarkDao()
    fun cachedItemDao(): SyncItemDao = syncItemDao()
    fun entryDao(): HomepageDao = channelDao()
    fun statusDao(): PermissionsDao = itemDao3()
}
