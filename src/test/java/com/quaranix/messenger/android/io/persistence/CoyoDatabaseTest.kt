package com.quaranix.messenger.android.io.persistence

import androidx.room.Room
import app.model2.Channel
import app.model2.Contact
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The on-disk database opens with the schema of its open delegate; a channel written through its DAO is read back. */
@RunWith(RobolectricTestRunner::class)
class CoyoDatabaseTest {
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
            assertEquals(channel, db.channelDao2().observeChannel("c1").timeout(10, TimeUnit.SECONDS).blockingFirst())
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
            dao.upsertAll(listOf(
                Contact("u1", updatedId = 2, displayName = "Anna", displayNameInitials = "A"),
                Contact("u2", updatedId = 3, displayName = "Bob", displayNameInitials = "B"),
            ))
            val stored = runBlocking { dao.loadContact("u1") }!!
            assertEquals("Anna", stored.displayName)
            assertEquals(2L, stored.updatedId)
            assertEquals("Bob", runBlocking { dao.loadContact("u2") }!!.displayName)
        } finally {
            db.close()
        }
    }
}
