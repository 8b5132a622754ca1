package interactor

import app.chat.AppPreferences
import app.model2.Contact
import app.persistence.MessagesSyncMarkerDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import repository.ContactRepository
import retrofit2.HttpException

/**
 * Loads contacts from the server into the contact store: every page of users, or the signed-in
 * user alone, whose id it keeps in the preferences. The attachment helper is not read here; its
 * callers hand in an AttachmentManager or an AttachmentAdapter.
 */
class ContactsInteractor(
    val api: CoyoApiInterface,
    val sharedPrefsStorage: AppPreferences,
    val attachmentManager: Any,
    val contactDao: MessagesSyncMarkerDao,
    val contactRepository: ContactRepository,
) {
    /** Reloads every contact; same as [loadContacts]. */
    fun contacts(): Single<List<Contact>> = loadContacts()

    /** Fetches the users page by page until the last one and stores them. */
    fun loadContacts(): Single<List<Contact>> = rxSingle {
        val loaded = ArrayList<Contact>()
        var page = 0
        do {
            val response = api.getContacts(page, PAGE_SIZE, null, true, null, null)
            val body = response.body() ?: throw HttpException(response)
            contactRepository.processContacts(body.content, page == 0)
            loaded += body.content.map { it.toContact() }
            page++
        } while (!body.last && body.content.isNotEmpty())
        loaded
    }

    /**
     * Fetches the signed-in user, stores it and remembers its id, whether its password must be changed and whether
     * it has still to agree to the terms (as the start's load of the user, ContactSyncCoroutine2, does).
     */
    fun loadCurrentContact(): Single<Contact> = api.myContact().map { response ->
        val me = response.body() ?: throw HttpException(response)
        val contact = me.toContact()
        contactRepository.getContactDao().upsert(contact)
        sharedPrefsStorage.setUserId(contact.id)
        sharedPrefsStorage.preferences.getBoolean("enforce_password_change", false).set(me.temporaryPassword == true)
        sharedPrefsStorage.setHasToAgreeTerms(me.termsAcceptance != "ACCEPTED")
        contact
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
