package com.quaranix.messenger.android.io.persistence

import androidx.room.Room
import app.model2.Channel
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The on-disk database opens with the schema of its open delegate; a channel written through its DAO is read back. */
@RunWith(RobolectricTestRunner::class)
class CoyoDatabaseTest {
    @Test
    fun aChannelWrittenThroughItsDaoIsReadBack() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java, "coyo.db")
            .allowMainThreadQueries()
            .build()
        try {
            val channel = Channel("c1", ChannelType.GROUP, "Team", 5L, 7L, "hi", listOf("u1", "u2"), false, true)
            db.channelDao2().insertAndReturnId(channel)
            assertEquals(channel, db.channelDao2().observeChannel("c1").blockingFirst())
        } finally {
            db.close()
        }
    }
}
