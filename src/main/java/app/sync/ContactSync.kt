/*
 * Syncs contacts through the channel-sync base class, with pages fetched by the contact API
 * helpers. A stored min/max marker pair in preferences decides both the first-sync flag and where
 * a full fetch starts. Responses become contact ids through the repository. isFirstSync is fixed
 * at construction, while fetchAllChannels re-reads the marker on every call. Updates complete at
 * once with a placeholder response.
 */
package app.sync

import app.contact.ContactRepository
import retrofit2.Response
import app.syncmarker.SyncMarker
import app.syncmarker.SyncMarkerStore
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ContactSync(
        private val syncMarkerDaoFactory: SyncMarkerStore,
        private val coyoApiInterface: CoyoApiInterface,
        dispatcher: CoroutineContext,
        private val contactRepository: ContactRepository
    ) : BaseChannelSync<ContentResponse<ContactResponse>>(dispatcher) {

    internal val api get() = coyoApiInterface

    /**
     * Constant answers: this sync always reports itself as syncing and never reports pending work.
     */
    override fun isSyncing() = true
    override fun hasPendingSync() = false
    /**
     * Computed once in init from the stored marker, then passed to every processContacts call made
     * by this instance.
     */
    private val isFirstSync: Boolean

    init {
        val prefs = syncMarkerDaoFactory.prefs
        val min = prefs.getLong("contact-sync-marker-min", Long.MIN_VALUE)
        val max = prefs.getLong("contact-sync-marker-max", Long.MIN_VALUE)
        // no marker while both bounds are negative
        val marker = if (min < 0L && max < 0L) null else SyncMarker(min, max)
        // A marker whose min is Long.MIN_VALUE also counts as first sync. For example, a missing
        // min key with max 50 gives SyncMarker(Long.MIN_VALUE, 50), so the flag is true.
        isFirstSync = marker == null || marker.min == Long.MIN_VALUE
    }

    override fun fetchAllChannels(): Deferred<Response<ContentResponse<ContactResponse>>> {
        val prefs = syncMarkerDaoFactory.prefs
        val min = prefs.getLong("contact-sync-marker-min", Long.MIN_VALUE)
        val max = prefs.getLong("contact-sync-marker-max", Long.MIN_VALUE)
        val marker = if (min < 0L && max < 0L) null else SyncMarker(min, max)
        // With no marker, maxId is null, and fetchContactsFromMarker receives null as its starting
        // point.
        val maxId = marker?.max
        return async {
            fetchContactsFromMarker(this@ContactSync, maxId)
        }
    }

    override fun fetchChannels(direction: SyncDirection, startId: Long?, endId: Long?) = async {
        fetchContactsPage(this@ContactSync, direction, startId, endId)
    }

    override fun fetchUpdates(): Deferred<Response<ContentResponse<ContactResponse>>> {
        // completes at once with a single empty contact
        return CompletableDeferred<Response<ContentResponse<ContactResponse>>>().apply {
            val emptyResponse = Response.success(ContentResponse(true, content = listOf(ContactResponse())))
            complete(emptyResponse)
        }
    }

    override fun toChannelIds(response: Response<ContentResponse<ContactResponse>>): List<Long> {
        val content = response.body()?.content
        return if (content != null) {
            // The repository both processes the contacts and returns the list that becomes the
            // channel ids. A null body or null content yields an empty list and skips processing.
            contactRepository.processContacts(content, isFirstSync).contacts
        } else {
            emptyList()
        }
    }
}
