/*
 * Tests Room databases through their builder: most tests open coyo.db via open(), write or read
 * through a DAO, and close it in finally, while the migration test goes through the app's
 * ServiceModule.provideDatabase. The version and migration tests force creation by touching
 * writableDatabase, since Room opens the file only on first access. Flow and Rx reads are waited
 * on with timeouts of 60 s.
 */
package com.quaranix.messenger.android.io.persistence

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import app.di.ServiceContainer
import app.di2.ServiceModule
import app.model2.Channel
import app.model2.Contact
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The on-disk database opens at 40 and the memory cache at 72 (reopened, their stored identity hash accepted), a version 38 file migrates (its contacts' full-text table added), flows re-emit; the on-disk database opens with the schema of its open delegate; a channel written through its DAO is read back. */
@RunWith(RobolectricTestRunner::class)
class CoyoDatabaseTest {
    /**
     * No migrations are passed here, so tests built on this helper only work on a file already at
     * the current version or a new one.
     */
    private fun open(): CoyoDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java, "coyo.db")
            .allowMainThreadQueries()
            .build()

    @Test
    fun aChannelWrittenThroughItsDaoIsReadBack() {
        val db = open()
        try {
            val channel = Channel("c1", ChannelType.GROUP, "Team", 5L, 7L, "hi", listOf("u1", "u2"), false, true)
            db.channelDao2().insertAndReturnId(channel)
            // The timeout turns a missing emission into a failure after 60 s instead of a hang.
            assertEquals(channel, db.channelDao2().observeChannel("c1").timeout(60, TimeUnit.SECONDS).blockingFirst())
        } finally {
            db.close()
        }
    }

    /** Inserts are INSERT OR IGNORE: an upsert of a stored contact falls back to the update, also within a list. */
    @Test
    fun upsertUpdatesAStoredContactAndInsertsANewOne() {
        val db = open()
        try {
            val dao = db.contactDao3()
            dao.upsert(Contact("u1", updatedId = 1, displayName = "Ann", displayNameInitials = "A", customProperties = mapOf("team" to "red")))
            // u1 is stored with updatedId 1 and is overwritten in a batch that also holds the new
            // u2.
            dao.upsertAll(listOf(
                Contact("u1", updatedId = 2, displayName = "Anna", displayNameInitials = "A"),
                Contact("u2", updatedId = 3, displayName = "Bob", displayNameInitials = "B"),
            ))
            // loadContact suspends, so runBlocking waits for it.
            val stored = runBlocking { dao.loadContact("u1") }!!
            assertEquals("Anna", stored.displayName)
            assertEquals(2L, stored.updatedId)
            assertEquals("Bob", runBlocking { dao.loadContact("u2") }!!.displayName)
        } finally {
            db.close()
        }
    }

    @Test
    fun bothDatabasesReopenAtTheirVersions() {
        // Each database type is built twice under its own file name: once to create the file, and
        // once more to check the stored version.
        listOf(CoyoDatabase::class.java to 40, CoyoMemoryDatabase::class.java to 72).forEach { (type, version) ->
            fun build(): RoomDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), type, "${type.simpleName}.db").build()
            build().apply { openHelper.writableDatabase; close() }
            val reopened = build()
            assertEquals(version, reopened.openHelper.writableDatabase.version)
            reopened.close()
        }
    }

    /** A file at schema 38 (before the contact's messaging permission and full-text table) opens through the app's database provider and its migrations. */
    @Test
    fun aVersion38DatabaseMigratesWhenTheAppOpensIt() {
        val app = RuntimeEnvironment.getApplication() as CoyoApplication
        // Creates coyo.db at the current version, then rewinds it by hand: the Contact_FTS
        // triggers and table are dropped, the messaging column is removed, and the version is set
        // to 38.
        open().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(app.getDatabasePath("coyo.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            listOf("BEFORE_UPDATE", "BEFORE_DELETE", "AFTER_UPDATE", "AFTER_INSERT").forEach { t -> it.execSQL("DROP TRIGGER room_fts_content_sync_Contact_FTS_$t") }
            it.execSQL("DROP TABLE Contact_FTS")
            it.execSQL("ALTER TABLE contact DROP COLUMN hasMessagingPermission")
            it.version = 38
        }
        val c = app.generatedComponent() as ServiceContainer
        // The app's provider supplies the migrations from 38 to 40 that open() does not have.
        val db = ServiceModule.provideDatabase(c.clock, app, c.dbExecutor.get(), c.queryExecutor.get(),
            c.transactionExecutor.get(), c.sharedPrefsStorage.get(), c.createPreferencesStore())
        val migrated = db.openHelper.writableDatabase
        assertEquals(40, migrated.version)
        // The query fails unless the migration added the column back.
        migrated.query("SELECT hasMessagingPermission FROM contact").close()
        db.close()
    }

    @Test
    fun aChannelFlowReEmitsAfterAWrite() {
        val db = open()
        val messages = Collections.synchronizedList(mutableListOf<String?>())
        db.channelDao2().insertAndReturnId(Channel("c1", ChannelType.GROUP, "Team", 5L, 7L, "hi", listOf("u1"), false, true))
        val subscription = db.channelDao2().observeChannel("c1").subscribe { messages.add(it.message) }
        try {
            awaitSize(messages, 1)
            // Changes the channel's message to "next", which must make the observer emit a second
            // time.
            db.channelDao2().updateMessageId(9L, "next", "c1")
            awaitSize(messages, 2)
            assertEquals(listOf("hi", "next"), messages.toList())
        } finally {
            subscription.dispose()
            db.close()
        }
    }

    /**
     * Returns quietly on timeout, and the assertion that follows reports the short list.
     */
    private fun awaitSize(list: List<*>, size: Int) {
        val end = System.currentTimeMillis() + 60_000
        while (list.size < size && System.currentTimeMillis() < end) Thread.sleep(20)
    }
}
