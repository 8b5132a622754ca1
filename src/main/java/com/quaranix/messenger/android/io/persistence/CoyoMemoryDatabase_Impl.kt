/*
 * Implements CoyoMemoryDatabase for Room, separately from CoyoDatabase_Impl. Each getter returns a
 * DAO or store built lazily with this database. The other overrides name the tables, clear them,
 * declare no auto-migrations and hand schema opening to RoomSchemaDelegate. The class also
 * implements ConnectionOpenedListener, and its onConnectionOpened forwards each opened connection
 * to Room's invalidation-tracker setup. clearAllTables and createInvalidationTracker list the same
 * 26 tables in the same order, so a new table has to be added to both. Getter names often differ
 * from their return types; go by the types.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.chat.RoomSchemaDelegate
import kotlin.reflect.KClass
import app.messaging.CommentCountStore
import app.messaging.TimelineItemStore
import app.persistence.AppResponseDao
import app.persistence.SenderDao
import app.persistence.BookmarkDao
import app.persistence.HomepageDao
import app.persistence.LaunchpadCategoryDao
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
import app.persistence.MultiHandler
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
 * Room builds this subclass. Implementing ConnectionOpenedListener lets code that holds only that
 * interface reach onConnectionOpened.
 */
class CoyoMemoryDatabase_Impl : CoyoMemoryDatabase(), app.chat.ConnectionOpenedListener {
    /**
     * Each field builds the DAO type it declares, with this database, on first use.
     */
    private val appResponseDaoLazy: Lazy<AppResponseDao> = lazy { AppResponseDao(this) }

    /**
     * Like every lazy here, Kotlin's default synchronized lazy builds its object once, on first
     * read, and returns that same instance afterwards for this database.
     */
    private val messageItemDaoLazy: Lazy<NotificationDao> = lazy { NotificationDao(this) }

    /**
     * Backs messageDao2(), which returns a CommentDao. commentDao() instead returns a LikesDao
     * from commentDaoLazy.
     */
    private val messageDao2Lazy: Lazy<CommentDao> = lazy { CommentDao(this) }

    private val wikiArticleWidgetDaoLazy: Lazy<WikiArticleWidgetDao> = lazy { WikiArticleWidgetDao(this) }

    private val contactDaoLazy: Lazy<ContactDao> = lazy { ContactDao(this) }
    /**
     * Backs pollAnswerDao(). Unlike the other types in this class, this one is written fully
     * qualified rather than imported.
     */
    private val pollAnswerDaoLazy: Lazy<app.persistence.PollAnswerDao> = lazy { app.persistence.PollAnswerDao(this) }

    /**
     * bookmarkDao() and CoyoMemoryDatabase.listEntryDao() both end at this one BookmarkDao.
     */
    private val bookmarkDaoLazy: Lazy<BookmarkDao> = lazy { BookmarkDao(this) }

    /**
     * commentDao() returns this LikesDao, and CoyoMemoryDatabase.likesDao() forwards to
     * commentDao(), so both names share it.
     */
    private val commentDaoLazy: Lazy<LikesDao> = lazy { LikesDao(this) }

    private val blogWidgetDaoLazy: Lazy<SenderDao> = lazy { SenderDao(this) }

    private val eventDaoLazy: Lazy<EventDao> = lazy { EventDao(this) }

    private val pageDaoLazy: Lazy<PageDao> = lazy { PageDao(this) }

    /**
     * messageDao4() returns this WidgetDao, and pageWidgetDao() forwards to it.
     */
    private val messageDao4Lazy: Lazy<WidgetDao> = lazy { WidgetDao(this) }

    /**
     * itemDao3() and CoyoMemoryDatabase.statusDao() both return this one PermissionsDao.
     */
    private val itemDao3Lazy: Lazy<PermissionsDao> = lazy { PermissionsDao(this) }

    /**
     * Holds a HomepageDao served by channelDao(). CoyoMemoryDatabase.entryDao() forwards there
     * too, so both names share one instance.
     */
    private val channelDaoLazy: Lazy<HomepageDao> = lazy { HomepageDao(this) }

    /**
     * newsDaoImpl() and CoyoMemoryDatabase.likeableItemDao() both yield this NewsDaoImpl.
     */
    private val newsDaoImplLazy: Lazy<NewsDaoImpl> = lazy { NewsDaoImpl(this) }

    private val latestBlogArticleDaoLazy: Lazy<LatestBlogArticleDao> = lazy { LatestBlogArticleDao(this) }

    private val settingsDaoLazy: Lazy<VideoPreviewDataDao> = lazy { VideoPreviewDataDao(this) }

    /**
     * syncItemDao() and CoyoMemoryDatabase.cachedItemDao() both return this SyncItemDao.
     */
    private val syncItemDaoLazy: Lazy<SyncItemDao> = lazy { SyncItemDao(this) }

    private val fileDetailsDaoLazy: Lazy<FileDetailsDao> = lazy { FileDetailsDao(this) }

    private val wikiArticleDaoLazy: Lazy<WikiArticleDao> = lazy { WikiArticleDao(this) }

    private val channelItemDao2Lazy: Lazy<PluginDao> = lazy { PluginDao(this) }

    // Created but never read; no getter exposes this DAO.
    private val multiHandlerLazy: Lazy<MultiHandler> = lazy { MultiHandler(0) }

    // Created but never read; no getter exposes this DAO.
    private val launchpadCategoryDaoLazy: Lazy<LaunchpadCategoryDao> = lazy { LaunchpadCategoryDao(this) }

    private val recordDaoImplLazy: Lazy<LatestFilesDao> = lazy { LatestFilesDao(this) }

    /**
     * CommentCountStore and TimelineItemStore are built the same way as the DAOs, each given this
     * database.
     */
    private val commentCountStoreLazy: Lazy<CommentCountStore> = lazy { CommentCountStore(this) }

    private val timelineItemRelationDaoLazy: Lazy<TimelineItemRelationDao> = lazy { TimelineItemRelationDao(this) }

    private val communityDaoLazy: Lazy<CommunityDao> = lazy { CommunityDao(this) }

    private val timelineItemStoreLazy: Lazy<TimelineItemStore> = lazy { TimelineItemStore(this) }

    /**
     * The getter timelineDetailsViewModel() returns the PollItemDao built here with this database;
     * go by that type, not by the getter's name.
     */
    private val timelineDetailsViewModelLazy: Lazy<PollItemDao> = lazy { PollItemDao(this) }

    /**
     * A getter only reads its lazy's value. Calling it is what builds the object, so a DAO that is
     * never asked for is never constructed.
     */
    override fun appResponseDao(): AppResponseDao = appResponseDaoLazy.value

    override fun messageItemDao(): NotificationDao = messageItemDaoLazy.value

    override fun messageDao2(): CommentDao = messageDao2Lazy.value

    override fun wikiArticleWidgetDao(): WikiArticleWidgetDao = wikiArticleWidgetDaoLazy.value

    override fun contactDao(): ContactDao = contactDaoLazy.value

    override fun bookmarkDao(): BookmarkDao = bookmarkDaoLazy.value

    override fun commentDao(): LikesDao = commentDaoLazy.value

    override fun blogWidgetDao(): SenderDao = blogWidgetDaoLazy.value

    override fun eventDao(): EventDao = eventDaoLazy.value

    override fun pageDao(): PageDao = pageDaoLazy.value

    override fun messageDao4(): WidgetDao = messageDao4Lazy.value

    override fun itemDao3(): PermissionsDao = itemDao3Lazy.value

    override fun channelDao(): HomepageDao = channelDaoLazy.value

    override fun newsDaoImpl(): NewsDaoImpl = newsDaoImplLazy.value

    override fun latestBlogArticleDao(): LatestBlogArticleDao = latestBlogArticleDaoLazy.value

    override fun settingsDao(): VideoPreviewDataDao = settingsDaoLazy.value

    override fun syncItemDao(): SyncItemDao = syncItemDaoLazy.value

    override fun fileDetailsDao(): FileDetailsDao = fileDetailsDaoLazy.value

    override fun wikiArticleDao(): WikiArticleDao = wikiArticleDaoLazy.value

    override fun channelItemDao2(): PluginDao = channelItemDao2Lazy.value

    override fun recordDaoImpl(): LatestFilesDao = recordDaoImplLazy.value

    override fun commentCountStore(): CommentCountStore = commentCountStoreLazy.value

    override fun timelineItemRelationDao(): TimelineItemRelationDao = timelineItemRelationDaoLazy.value

    override fun communityDao(): CommunityDao = communityDaoLazy.value

    override fun timelineItemStore(): TimelineItemStore = timelineItemStoreLazy.value

    override fun timelineDetailsViewModel(): PollItemDao = timelineDetailsViewModelLazy.value
    override fun pollAnswerDao(): app.persistence.PollAnswerDao = pollAnswerDaoLazy.value

    /**
     * Empties the 26 tables listed. The invalidation tracker below gets the same names in the same
     * order, which keeps the two lists easy to compare when one changes.
     */
    override fun clearAllTables() {
        val tableNames = arrayOf(
            "attachment",
            "comment",
            "communities",
            "file_details",
            "homepage",
            "widget",
            "latest_blog_article",
            "wiki_article_widget",
            "latest_files",
            "video_preview_data",
            "likesEntity",
            "news",
            "page",
            "sender",
            "timelineItems",
            "permissions",
            "notification",
            "page_apps",
            "wiki_articles",
            "poll_answer",
            "RemoteKey",
            "bookmarkItems",
            "plugins",
            "event",
            "eventRemoteKeys",
            "launchpad_category"
        )

        // Passing false means Room does not defer foreign-key checks, so the tables are cleared in
        // the listed order.
        super.performClear(false, *tableNames)
    }

    /**
     * An empty list: no generated auto-migrations run for this database.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow-table mappings and no views, so the tracker watches just the plain tables
        // listed below.
        val shadowTablesMap = LinkedHashMap<String, String>()

        val viewTables = LinkedHashMap<String, Set<String>>()

        // An observer can name only these 26 tables, and Room rejects any other. A table added to
        // the schema needs an entry here and in clearAllTables.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "attachment",
            "comment",
            "communities",
            "file_details",
            "homepage",
            "widget",
            "latest_blog_article",
            "wiki_article_widget",
            "latest_files",
            "video_preview_data",
            "likesEntity",
            "news",
            "page",
            "sender",
            "timelineItems",
            "permissions",
            "notification",
            "page_apps",
            "wiki_articles",
            "poll_answer",
            "RemoteKey",
            "bookmarkItems",
            "plugins",
            "event",
            "eventRemoteKeys",
            "launchpad_category"
        )
    }

    /**
     * Room hands schema creation, validation and opening to this delegate, which is built with
     * this database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * Called by RoomSchemaDelegate.onOpen for every opened connection, so the invalidation
     * tracker is set up on it; internalInitInvalidationTracker is protected in RoomDatabase.
     */
    override fun onConnectionOpened(connection: SQLiteConnection) {
        // Implements the listener's method by passing the connection unchanged; the tracker setup
        // itself is done by Room.
        internalInitInvalidationTracker(connection)
    }

    /**
     * Empty, so the builder needs no AutoMigrationSpec instances.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * All 28 DAO classes are listed, including MultiHandler and LaunchpadCategoryDao, which have no
     * getters. Every empty list means no type converter has to be provided.
     */
    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
        set(
            PollItemDao::class, emptyList()
        )
        set(
            CommentDao::class, emptyList()
        )
        set(
            NewsDaoImpl::class, emptyList()
        )
        set(
            WikiArticleDao::class, emptyList()
        )
        set(
            PageDao::class, emptyList()
        )
        set(
            CommunityDao::class, emptyList()
        )
        set(
            AppResponseDao::class, emptyList()
        )
        set(
            TimelineItemRelationDao::class, emptyList()
        )
        set(
            SenderDao::class, emptyList()
        )
        set(
            PermissionsDao::class, emptyList()
        )
        set(
            NotificationDao::class, emptyList()
        )
        set(
            LikesDao::class, emptyList()
        )
        set(
            FileDetailsDao::class, emptyList()
        )
        set(
            HomepageDao::class, emptyList()
        )
        set(
            WidgetDao::class, emptyList()
        )
        set(
            LatestBlogArticleDao::class, emptyList()
        )
        set(
            LatestFilesDao::class, emptyList()
        )
        set(
            WikiArticleWidgetDao::class, emptyList()
        )
        set(
            VideoPreviewDataDao::class, emptyList()
        )
        set(
            CommentCountStore::class, emptyList()
        )
        set(
            TimelineItemStore::class, emptyList()
        )
        set(
            ContactDao::class, emptyList()
        )
        set(
            MultiHandler::class, emptyList()
        )
        set(
            BookmarkDao::class, emptyList()
        )
        set(
            PluginDao::class, emptyList()
        )
        set(
            EventDao::class, emptyList()
        )
        set(
            LaunchpadCategoryDao::class, emptyList()
        )
        set(
            SyncItemDao::class, emptyList()
        )
    }
}
