package app.kudos

import app.model2.Sender
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The people a kudos or poll can be sent to, searched on the server's sharing recipients.
 */
class RecipientRepository(private val api: CoyoApiInterface) {

    /**
     * The first [limit] users whose name matches [query] (all users for a blank one), with the
     * number of matches on the server; a failed request gives no recipients.
     */
    fun observeRecipients(query: String?, limit: Int): Flow<Pair<List<Sender>, Int>> = flow {
        val page = api.fetchSharingRecipients(0, limit, "type=user", query.orEmpty()).body()
        emit(page?.content.orEmpty().map { it.toSender() } to (page?.totalElements ?: 0))
    }
}
