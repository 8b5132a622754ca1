/*
 * Declares the Room database's DAO getters, each abstract one implemented by a lazily built
 * instance in CoyoDatabase_Impl. The non-abstract functions are aliases: each forwards to one
 * abstract getter, so callers can ask for a DAO under another name. With CoyoDatabase_Impl, an
 * alias and its target return the same instance, so any state that DAO keeps is shared between
 * them.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.RoomDatabase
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
 * Room builds CoyoDatabase_Impl for this type. Kotlin members are final by default, so the aliases
 * below can't be overridden and only their targets can.
 */
abstract class CoyoDatabase : RoomDatabase() {
    abstract fun contactDao2(): MessagesSyncMarkerDao
    abstract fun itemDao(): ItemDao
    abstract fun feedDaoImpl(): ChannelPinnedDao
    abstract fun channelDao2(): ChannelDao
    abstract fun channelItemDao(): ChannelItemDao
    abstract fun contactDao3(): ContactDao3
    abstract fun notificationDao(): NewColleagueDao
    abstract fun unreadCountDao(): UnreadCountDao
    abstract fun messageDao3(): MessageDao
    abstract fun fileUploadDao(): FileUploadDao
    abstract fun fileDao(): app.persistence.FileDao
    abstract fun contentItemDao(): ContentItemDao
    /**
     * timelineItemDao() returns a MessageAttachmentDao and cacheDatabase() a SendChannelReadDao;
     * go by the declared types here, not the getter names.
     */
    abstract fun timelineItemDao(): MessageAttachmentDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun cacheDatabase(): SendChannelReadDao
    abstract fun noteDaoImpl(): TimeTrackingDao
    abstract fun cachedItemDao(): AnalyticsDao
    abstract fun itemDao2(): CustomTranslationsDao
    abstract fun reactionDao(): AppRepository2

    // The chat store (channels.ChannelDaoWrapper) asks for its DAOs under these names.
    fun chatDao(): ChannelDao = channelDao2()
    /**
     * chatMemberDao, channelMemberDao and mentionDao all return whatever channelItemDao() yields,
     * so they share one ChannelItemDao.
     */
    fun chatMemberDao(): ChannelItemDao = channelItemDao()
    fun channelMemberDao(): ChannelItemDao = channelItemDao()
    // The message store's mention DAO: the channel members (channel_contact) that a message mentions.
    fun mentionDao(): ChannelItemDao = channelItemDao()
    fun chatSettingsDao(): SendChannelReadDao = cacheDatabase()
    /**
     * userDao, contactDao and contactEntryDao are three names for the ContactDao3 instance from
     * contactDao3().
     */
    fun userDao(): ContactDao3 = contactDao3()
    fun contactDao(): ContactDao3 = contactDao3()
    fun contactEntryDao(): ContactDao3 = contactDao3()
    fun userStatusDao(): UnreadCountDao = unreadCountDao()
    fun messageDao(): MessageDao = messageDao3()
    /**
     * Resolves to a MessagesSyncMarkerDao through contactDao2(), whatever that getter's name
     * suggests.
     */
    fun syncStateDao(): MessagesSyncMarkerDao = contactDao2()
    // The analytics tracker asks for the analytics_data DAO under this name.
    fun analyticsDao(): AnalyticsDao = cachedItemDao()
    // The channel_draft DAO under the names that the DI container reads.
    fun draftDao(): ItemDao = itemDao()
    fun messageDraftDao(): ItemDao = itemDao()
}
