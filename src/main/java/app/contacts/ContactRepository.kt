package app.contacts

import androidx.room.util.performBlocking
import app.chat.AppPreferences
import app.data.ContactSaveRequest
import app.model2.Contact
import app.persistence.ContactDao3
import app.persistence.MessageDao
import app.syncmarker.SyncMarkerStore
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * The contacts as the screens and the sync engine read them: contacts fetched from the server are
 * stored in the contact table of [database], and screens observe them from there. The container
 * fills the properties after construction.
 */
class ContactRepository {
    lateinit var database: CoyoDatabase
    lateinit var sharedPrefsStorage: AppPreferences
    lateinit var syncMarkerDaoFactory: SyncMarkerStore
    lateinit var coyoApiInterface: CoyoApiInterface
    lateinit var errorHandler: ErrorViewModel
    lateinit var messageDao: MessageDao
    lateinit var contactEntryDao: ContactDao3

    fun getContactDao(): ContactDao3 = database.contactDao3()

    /** Counts one more interaction with each of [contactIds] (the members of a chat the user wrote in). */
    suspend fun increaseInteractionsCount(contactIds: List<String>) {
        for (contactId in contactIds) {
            androidx.room.util.performSuspending(database, false, true, app.search.DbQueryRunner(contactId, 18))
        }
    }

    /**
     * Counts one more interaction with [contactId] (a colleague picked from the mention
     * suggestions, which list the most interacted with first). Blocks: call it off the main thread.
     */
    fun save(contactId: String) {
        performBlocking(database, false, true, app.search.DbQueryRunner(contactId, 18))
    }

    /** The stored contact [contactId], or null. */
    suspend fun findContact(contactId: String): Contact? = getContactDao().findContact(contactId)

    /** The stored contacts whose slugs are among [slugs] (the users that a text mentions). Blocks: call it off the main thread. */
    fun findContacts(slugs: List<String>): List<Contact> = if (slugs.isEmpty()) emptyList() else
        performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT * FROM contact WHERE slug IN (${slugs.joinToString(",") { "?" }})").use { statement ->
                slugs.forEachIndexed { index, slug -> statement.bindText(index + 1, slug) }
                buildList { while (statement.step()) add(getContactDao().mapContact(statement)) }
            }
        }

    // The store and the preferences under the names the sender pickers read them by.
    @get:JvmName("contactDao")
    val contactDao: ContactDao3 get() = getContactDao()
    val appPreferences: AppPreferences get() = sharedPrefsStorage

    /** Stores a fetched page of contacts; the result lists their updated ids for the sync marker. */
    fun processContacts(contacts: List<ContactResponse>, isFirstSync: Boolean): ProcessedContacts {
        val stored = getContactDao().upsertAll(contacts.map { it.toContact() })
        return ProcessedContacts(stored.map { it.updatedId }, isFirstSync)
    }

    /** Wraps contacts read from the users archive for the writer that stores them. */
    fun toSaveRequest(contacts: List<ContactResponse>, isInitialSync: Boolean): ContactSaveRequest =
        ContactSaveRequest(contacts.map { it.toContact() }, isInitialSync)

    /** The user [idOrSlug] that a link names, as the server has it; null when the server has none to show. */
    suspend fun getContact(idOrSlug: String): app.model2.Contact? = coyoApiInterface.getContact(idOrSlug).body()?.toContact()

    /** The stored contact [contactId]; null when none is stored. */
    fun getContactByContactId(contactId: String): Contact? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM contact WHERE id = ?").use { statement ->
            statement.bindText(1, contactId)
            if (statement.step()) getContactDao().mapContact(statement) else null
        }
    }

    /** A page of the communities of [communityLocalType] (the user's invitations, joined ones, ...); empty when the call fails. */
    suspend fun loadCommunities(page: Int, communityLocalType: CommunityLocalType): List<CommunityItemResponse> = try {
        val filters = when (communityLocalType) {
            CommunityLocalType.INVITATIONS -> "membershipStatus%3DINVITED"
            CommunityLocalType.JOINED -> "membershipStatus%3DAPPROVED"
            else -> null
        }
        val response = coyoApiInterface.getCommunities(page, null, null, 20, null, null, filters, "*", false)
        if (response.isSuccessful) response.body()?.content.orEmpty() else emptyList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorHandler.handleError(e)
        emptyList()
    }

    /** The first page of the pages the user follows; empty when the call fails. */
    suspend fun loadMyPages(): List<PageItemResponse> = try {
        val response = coyoApiInterface.getPageFeed(0, null, 20, "subscribedBy%3D" + sharedPrefsStorage.getUserId(), "*", null)
        if (response.isSuccessful) response.body()?.content.orEmpty() else emptyList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorHandler.handleError(e)
        emptyList()
    }

    class ProcessedContacts(val contacts: List<Long>, val isFirstSync: Boolean)
}
