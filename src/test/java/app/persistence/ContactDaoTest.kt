/*
 * Opens the file-backed coyo.db Room database in the Robolectric application and saves contact u1
 * twice. It then passes loadAll a list that updates u1 again and adds u2, and reads both back
 * through contactDao3.
 */
package app.persistence

import androidx.room.Room
import app.model2.Contact
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ContactDao writes the contact table: save and loadAll insert new contacts and update stored ones inside one transaction. */
@RunWith(RobolectricTestRunner::class)
class ContactDaoTest {
    @Test
    fun saveAndLoadAllInsertOrUpdateContacts() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java, "coyo.db")
            .allowMainThreadQueries()
            .build()
        try {
            val dao = ContactDao(db)
            dao.save(Contact("u1", updatedId = 1, displayName = "Ann", displayNameInitials = "A"))
            // Same id u1 as the line before, so this must update the stored row, not add a second
            // one.
            dao.save(Contact("u1", updatedId = 2, displayName = "Anna", displayNameInitials = "A"))
            // One existing contact and one new one in a single call, covering both the update and
            // the insert paths.
            dao.loadAll(arrayListOf(
                Contact("u1", updatedId = 3, displayName = "Anne", displayNameInitials = "A"),
                Contact("u2", updatedId = 4, displayName = "Bob", displayNameInitials = "B"),
            ))
            val reader = db.contactDao3()
            // The last write wins: Ann became Anna and then Anne.
            assertEquals("Anne", runBlocking { reader.loadContact("u1") }!!.displayName)
            assertEquals(4L, runBlocking { reader.loadContact("u2") }!!.updatedId)
        } finally {
            // Runs in finally, so the database closes even when an assertion fails.
            db.close()
        }
    }
}
