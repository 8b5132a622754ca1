package app.content2

import app.model2.Sender
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.flow.Flow

/**
 * Finds the users, pages and communities that a form's user field or a kudos post can name
 * (SharingRecipientsFlow: the server's sharing recipients, 20 a page).
 */
class RecipientRepository(private val api: CoyoApiInterface) {
    /** Page [page] of the recipients that match [query], with the number of all matches. */
    fun observeRecipients(query: String?, page: Int): Flow<Pair<List<Sender>, Int>> =
        SharingRecipientsFlow(api, page, query ?: "").recipients()
}
