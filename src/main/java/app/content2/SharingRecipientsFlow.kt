/*
 * Searches for users, pages and workspaces to share with, and emits one page of results as a pair
 * of Sender list and total count. The request uses a fixed page size of 20 and passes workspaceId
 * as the page number. A thrown error gives an empty pair, while a non-success status emits nothing
 * at all.
 */
package app.content2

import app.model2.Sender
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class SharingRecipientsFlow(
    private val api: CoyoApiInterface,
    private val workspaceId: Int,
    private val query: String
) {

    fun recipients(): Flow<Pair<List<Sender>, Int>> = flow {
        val result: Pair<List<Sender>, Int>? = try {
            // The body is read twice below, so both parts of the pair come from the same response
            // object.
            val recipients = api.fetchSharingRecipients(
                page = workspaceId,
                pageSize = 20,
                filters = "type=user&type=page&type=workspace",
                term = query
            )
            if (recipients.isSuccessful) {
                Pair(
                    recipients.body()?.content?.map { senderResponse ->
                        senderResponse.toSender()
                    } ?: emptyList(), recipients.body()?.totalElements ?: 0
                )
            } else {
                // Null here means the flow completes without emitting, unlike the exception path.
                null
            }
        } catch (e: Exception) {
            // Any exception, including a failed mapping, still emits an empty result so collectors
            // receive a value after the error is logged.
            Timber.e(e)
            Pair(emptyList(), 0)
        }
        if (result != null) emit(result)
    }
}
