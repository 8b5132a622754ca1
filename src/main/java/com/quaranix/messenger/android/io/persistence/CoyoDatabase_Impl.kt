/*
 * Implements CoyoDatabase for Room. Each DAO getter returns an instance built lazily with this
 * database. The other overrides tell Room which tables exist, how to clear them, that there are no
 * auto-migrations or converters to supply, and which delegate opens the schema. Room calls these
 * overrides itself while it builds the database. The 18 table names appear twice, in
 * clearAllTables and in createInvalidationTracker, as the same set in a different order, so a new
 * table must be added to both lists.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.chat.RoomSchemaDelegate
import kotlin.reflect.KClass
import app.persistence.AppRepository2
import app.persistence.AttachmentDao
import app.persistence.SendChannelReadDao
import app.persistence.AnalyticsDao
import app.persistence.ChannelDao
import app.persistence.ChannelItemDao
import app.persistence.MessagesSyncMarkerDao
import app.persistence.ContactDao3
import app.persistence.ContentItemDao
import app.persistence.ChannelPinnedDao
import app.persistence.FileUploadDao
import app.persistence.ItemDao
import app.persistence.CustomTranslationsDao
import app.persistence.MessageDao
import app.persistence.TimeTrackingDao
import app.persistence.NewColleagueDao
import app.persistence.MessageAttachmentDao
import app.persistence.UnreadCountDao

/**
 * Overrides every abstract getter of CoyoDatabase, so the aliases declared there route through the
 * lazies below.
 */
class CoyoDatabase_Impl : CoyoDatabase() {
    /**
     * Each field builds the DAO type it declares, with this database, on first use.
     */
    private val unreadCountDaoLazy: Lazy<UnreadCountDao> = lazy { UnreadCountDao(this) }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to one getter still build a
     * single instance. The DAO receives this database object, not a connection.
     */
    private val itemDaoLazy: Lazy<ItemDao> = lazy { ItemDao(this) }

    private val contactDao3Lazy: Lazy<ContactDao3> = lazy { ContactDao3(this) }

    private val messageDao3Lazy: Lazy<MessageDao> = lazy { MessageDao(this) }

    private val fileUploadDaoLazy: Lazy<FileUploadDao> = lazy { FileUploadDao(this) }

    private val channelDao2Lazy: Lazy<ChannelDao> = lazy { ChannelDao(this) }

    private val channelItemDaoLazy: Lazy<ChannelItemDao> = lazy { ChannelItemDao(this) }

    private val feedDaoImplLazy: Lazy<ChannelPinnedDao> = lazy { ChannelPinnedDao(this) }

    private val contactDao2Lazy: Lazy<MessagesSyncMarkerDao> = lazy { MessagesSyncMarkerDao(this) }

    private val contentItemDaoLazy: Lazy<ContentItemDao> = lazy { ContentItemDao(this) }

    /**
     * Holds an AppRepository2 and backs reactionDao(), not messageDao() or messageDao3(); those
     * two read messageDao3Lazy and return a MessageDao.
     */
    private val messageDaoLazy: Lazy<AppRepository2> = lazy { AppRepository2(this) }

    private val notificationDaoLazy: Lazy<NewColleagueDao> = lazy { NewColleagueDao(this) }

    private val itemDao2Lazy: Lazy<CustomTranslationsDao> = lazy { CustomTranslationsDao(this) }

    private val noteDaoImplLazy: Lazy<TimeTrackingDao> = lazy { TimeTrackingDao(this) }

    private val attachmentDaoLazy: Lazy<AttachmentDao> = lazy { AttachmentDao(this) }

    private val timelineItemDaoLazy: Lazy<MessageAttachmentDao> = lazy { MessageAttachmentDao(this) }

    private val cacheDatabaseLazy: Lazy<SendChannelReadDao> = lazy { SendChannelReadDao(this) }

    private val cachedItemDaoLazy: Lazy<AnalyticsDao> = lazy { AnalyticsDao(this) }

    /**
     * Each getter reads its lazy's value. Repeated calls on one database return the same instance,
     * and a new database instance builds its own.
     */
    override fun itemDao2(): CustomTranslationsDao = itemDao2Lazy.value

    override fun reactionDao(): AppRepository2 = messageDaoLazy.value

    override fun cachedItemDao(): AnalyticsDao = cachedItemDaoLazy.value

    override fun noteDaoImpl(): TimeTrackingDao = noteDaoImplLazy.value

    override fun cacheDatabase(): SendChannelReadDao = cacheDatabaseLazy.value

    override fun attachmentDao(): AttachmentDao = attachmentDaoLazy.value

    override fun timelineItemDao(): MessageAttachmentDao = timelineItemDaoLazy.value

    override fun unreadCountDao(): UnreadCountDao = unreadCountDaoLazy.value

    override fun contentItemDao(): ContentItemDao = contentItemDaoLazy.value

    override fun messageDao3(): MessageDao = messageDao3Lazy.value

    override fun fileUploadDao(): FileUploadDao = fileUploadDaoLazy.value

    /**
     * Its place among the getters has no effect: nothing is built until fileDao() is first called.
     */
    private val fileDaoLazy: Lazy<app.persistence.FileDao> = lazy { app.persistence.FileDao(this) }

    override fun fileDao(): app.persistence.FileDao = fileDaoLazy.value

    override fun contactDao3(): ContactDao3 = contactDao3Lazy.value

    override fun contactDao2(): MessagesSyncMarkerDao = contactDao2Lazy.value

    override fun notificationDao(): NewColleagueDao = notificationDaoLazy.value

    override fun feedDaoImpl(): ChannelPinnedDao = feedDaoImplLazy.value

    override fun channelItemDao(): ChannelItemDao = channelItemDaoLazy.value

    override fun channelDao2(): ChannelDao = channelDao2Lazy.value

    override fun itemDao(): ItemDao = itemDaoLazy.value

    /**
     * Deletes every row of the 18 tables listed. A table left out of this list keeps its rows,
     * even though the tracker below still watches it.
     */
    override fun clearAllTables() {
        val tableNames = arrayOf(
            "attachment",
            "attachment_upload",
            "attachment_download",
            "channel_contact",
            "channel_draft",
            "unread_message_count",
            "channel",
            "channel_pin",
            "contact",
            "file_upload",
            "messages_syncmarker",
            "message",
            "message_attachment",
            "newColleagues",
            "send_channel_read",
            "time_tracking",
            "analytics_data",
            "custom_translations"
        )

        // Passing true tells Room the schema has foreign keys, so it defers foreign-key checks
        // while clearing. The tables can then be emptied in the order listed without tripping on
        // references between them.
        super.performClear(true, *tableNames)
    }

    /**
     * An empty list, so Room runs no generated auto-migrations for this database.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow-table mappings and, below, no views are registered, so the tracker knows only
        // the plain table names passed after them.
        val shadowTablesMap = LinkedHashMap<String, String>()

        val viewTables = LinkedHashMap<String, Set<String>>()

        // Observers register by table name, and Room rejects a name it was not given here. Any
        // table added to the schema needs an entry in this list as well as in clearAllTables.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "attachment",
            "attachment_upload",
            "attachment_download",
            "channel",
            "channel_contact",
            "channel_draft",
            "channel_pin",
            "contact",
            "file_upload",
            "messages_syncmarker",
            "message",
            "message_attachment",
            "newColleagues",
            "send_channel_read",
            "unread_message_count",
            "time_tracking",
            "analytics_data",
            "custom_translations"
        )
    }

    /**
     * Room asks this delegate to create, validate and open the schema; RoomSchemaDelegate is given
     * this database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * Called by RoomSchemaDelegate.onOpen for every opened connection, so the invalidation
     * tracker is set up on it; internalInitInvalidationTracker is protected in RoomDatabase.
     */
    fun onConnectionOpened(connection: SQLiteConnection) {
        // Unlike the memory database's version, this method overrides no interface member, so a
        // caller needs a CoyoDatabase_Impl reference to reach it.
        internalInitInvalidationTracker(connection)
    }

    /**
     * Empty, so the builder needs no AutoMigrationSpec instances for this database.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * Lists every DAO class, including AppRepository2 (attachment_download), which has no getter.
     * Each maps to an empty list, so no type converter has to be supplied when this database is built.
     */
    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
        set(
            MessagesSyncMarkerDao::class, emptyList()
        )
        set(
            ItemDao::class, emptyList()
        )
        set(
            ChannelPinnedDao::class, emptyList()
        )
        set(
            ChannelDao::class, emptyList()
        )
        set(
            ChannelItemDao::class, emptyList()
        )
        set(
            ContactDao3::class, emptyList()
        )
        set(
            NewColleagueDao::class, emptyList()
        )
        set(
            UnreadCountDao::class, emptyList()
        )
        set(
            MessageDao::class, emptyList()
        )
        set(
            FileUploadDao::class, emptyList()
        )
        set(
            app.persistence.FileDao::class, emptyList()
        )
        set(
            ContentItemDao::class, emptyList()
        )
        set(
            AppRepository2::class, emptyList()
        )
        set(
            MessageAttachmentDao::class, emptyList()
        )
        set(
            AttachmentDao::class, emptyList()
        )
        set(
            SendChannelReadDao::class, emptyList()
        )
        set(
            TimeTrackingDao::class, emptyList()
        )
        set(
            AnalyticsDao::class, emptyList()
        )
        set(
            CustomTranslationsDao::class, emptyList()
        )
    }
}
