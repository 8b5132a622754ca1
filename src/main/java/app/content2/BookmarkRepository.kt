/*
 * Fetches a page of saved bookmarks from the API, looks up story targets and read confirmations
 * for them, builds SavedBookmarkItem rows and saves them through bookmarkDao. updateBookmark sets
 * the wasDeleted flag of a stored row with a raw SQL update. unsubscribeBookmark removes a
 * bookmark locally before asking the server to drop it. bookmarkDao and bookmarkStore both come
 * from the CoyoMemoryDatabase passed in at construction.
 */
package app.content2

import androidx.room.util.performSuspending
import android.content.Context
import app.model2.SavedBookmarkItem
import app.network.util.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

class BookmarkRepository(
    application: Context,
    private val api: CoyoApiInterface,
    database: CoyoMemoryDatabase,
) {
    /**
     * Exposed publicly; updateBookmark also uses its database to run the raw statement.
     */
    val bookmarkDao = database.bookmarkDao()
    private val bookmarkStore = database.timelineItemStore()

    /**
     * Marks the stored bookmark [bookmarkId] as removed by the user ([removed] true) or back; the
     * bookmark list shows only rows that are not removed.
     */
    suspend fun updateBookmark(bookmarkId: String, removed: Boolean) {
        // Runs the block as a write (not read-only) inside a transaction; the statement is closed
        // in finally, so it is released even when binding or stepping throws.
        performSuspending(bookmarkDao.database, false, true) { connection ->
            val statement = connection.prepare("UPDATE bookmarkItems SET wasDeleted = ? WHERE idBookmark = ?")
            try {
                // SQLite has no boolean type, so the flag is bound as 1 or 0.
                statement.bindLong(1, if (removed) 1L else 0L)
                statement.bindText(2, bookmarkId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Deletes the bookmark from the local store before the network call, so it is gone locally
     * even when the request fails; clearBookmarkId runs only on success, and the returned Boolean
     * is that success flag.
     */
    suspend fun unsubscribeBookmark(item: SavedBookmarkItem): Boolean {
        val bookmarkId = item.idBookmark
        bookmarkStore.deleteBookmark(bookmarkId)
        val response = api.unsubscribeBookMark(
            item.idBookmark,
            item.targetId,
            item.targetType,
        )
        if (response.isSuccessful) {
            bookmarkStore.clearBookmarkId(item.idBookmark)
        }
        return response.isSuccessful
    }

    suspend fun loadBookmarks(accessKey: String): List<SavedBookmarkItem> {
        val list: MutableList<SavedBookmarkItem> = arrayListOf()
        // Both lookups start empty, so an unsuccessful confirmation request leaves read empty
        // rather than null; storyTarget still becomes null if bodyOrNull yields null.
        var storyTarget: MutableList<StoryTargetItemResponse>? = ArrayList()
        var read: Map<String?, Boolean?>? = LinkedHashMap()
        // The arguments are fixed, and each call requests only this one page of results.
        val response = api.getSavedBookmark(
            accessKey,
            "20",
            "created,DESC",
        )
        // On failure this returns the empty list and writes nothing to bookmarkDao.
        if (!response.isSuccessful) {
            return list
        }
        val item = response.body()
        item?.content?.let { contents ->
            val remoteReferences = contents.map { it.targetContainer?.item?.targetData?.remoteReference }
            // Null references are dropped before the lookup, so contents without a remote
            // reference get no target image.
            val storyTargetResponse = api.getStoryTarget(remoteReferences.filterNotNull())
            storyTarget = ResponseUtils.bodyOrNull(storyTargetResponse)?.toMutableList()
            // Read confirmations are only requested when there is something to ask for
            if (remoteReferences.isNotEmpty()) {
                api.getReadConfirmation(remoteReferences.filterNotNull()).takeIf { it.isSuccessful }?.let {
                    read = it.body()
                }
            }
        }
        // Paging data from the response body is copied onto every item, so each saved row carries
        // totalElements, last and pageNumber.
        item?.content?.forEach { content ->
            val totalElements = item.totalElements
            val last = item.last
            val pageNumber = item.pageable.pageNumber
            val targets = storyTarget
            val confirmations = read
            val remoteReference = content.targetContainer?.item?.targetData?.remoteReference
            // The last matching entry wins
            val targetImage = targets?.lastOrNull { it.contentId == remoteReference }
            // Narrows the confirmations to the single entry for this reference, which is later
            // read with targetData.remoteReference; e.g. {"r1" to true} with reference "r1" gives
            // seen = {"r1" to true} and a read value of true, while an unknown reference gives
            // null.
            val seen = confirmations?.entries
                ?.lastOrNull { it.key == remoteReference }
                ?.let { mapOf(it.key to it.value) }
            val recipients = content.targetContainer?.item?.targetData?.recipients
            val targetData = content.targetContainer?.item?.targetData
            // Contents without targetData produce null and are left out of the list.
            val bookmarkItem = if (targetData != null) {
                val data = targetData.data
                // The last argument is true only when data.options is non-null and non-empty.
                SavedBookmarkItem(
                    content.id,
                    targetData.created,
                    targetData.author,
                    recipients?.firstOrNull(),
                    content.targetId,
                    content.targetType,
                    data.content,
                    data.message,
                    data.readConfirmation,
                    false,
                    totalElements,
                    last,
                    pageNumber,
                    targetData.itemType,
                    data.event,
                    data.article,
                    data.page,
                    data.workspace,
                    content.targetContainer?.share?.targetData,
                    targetData.id,
                    targetData.attachments?.map { it.toAttachment(content.targetId, it.id) },
                    targetData.linkPreviews,
                    targetData.videoPreviews,
                    targetImage,
                    seen?.get(targetData.remoteReference),
                    data.title,
                    data.excerpt,
                    data.teaserMedia,
                    data.surveyLink,
                    data.surveyButtonText,
                    data.title,
                    data.surveyType,
                    !data.options.isNullOrEmpty(),
                )
            } else {
                null
            }
            if (bookmarkItem != null) {
                list.add(bookmarkItem)
            }
        }
        // Saves the whole built list in one call, even when it is empty.
        bookmarkDao.saveAll(list)
        return list
    }
}
