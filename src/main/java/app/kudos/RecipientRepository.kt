package app.kudos

import app.model2.Sender
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The people a kudos or poll can be sent to, searched on the server's sharing recipients.
 */
class RecipientRepository(private val api: CoyoApiInterface) {

    /**
     * The first [limit] users whose name matches [query] (all users for a blank one), with the
     * number of matches on the server; a failed request gives no recipients.
     */
    fun observeRecipients(query: String?, limit: Int): Flow<Pair<List<Sender>, Int>> = flow {
        val page = try {
            api.fetchSharingRecipients(0, limit, "type=user", query.orEmpty()).body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        emit(page?.content.orEmpty().map { it.toSender() } to (page?.totalElements ?: 0))
    }

    /**
     * Page [page] (20 a page) of the senders that match [term] under the server's [filters], with
     * the number of matches; a failed request gives no senders.
     */
    fun search(term: String, page: Int, filters: String): Flow<Pair<List<Sender>, Int>> = flow {
        val result = try {
            api.fetchSharingRecipients(page, 20, filters, term).body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        emit(result?.content.orEmpty().map { it.toSender() } to (result?.totalElements ?: 0))
    }
}
