package analytics

import app.network.util.ResponseUtils
import app.network.util.status
import app.network.util.success
import app.util2.RetryDefaults as Defaults
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the details of a file through Defaults.retryDefault with its default settings,
 * runs the follow-up requests, stores the result and emits it.
 * Errors other than cancellation go to the error handler.
 */
class SafeFileDetailsFlow(
    private val repository: FileRepository,
    private val fileId: String,
    private val accountId: String
) {
    suspend operator fun invoke(collector: FlowCollector<FileDetails?>) {
        try {
            // The steps run in order, and each request completes before the next begins.
            Defaults.retryDefault({

                // ── Step 1: Fetch the raw file details ──────────────────────
                val fileDetailsResponse =
                    repository.apiInterface.getFileDetails(fileId, accountId, "*")

                // An unsuccessful status ends this attempt without throwing, so nothing is stored
                // or emitted.
                if (!fileDetailsResponse.status.success) return@retryDefault

                // ── Step 2: Map to FileDetails domain model ──────────────────
                val fileDetailsResult = ResponseUtils.logCacheSource(fileDetailsResponse)
                // A body that maps to nothing also ends the attempt quietly.
                val mappedFileDetails = fileDetailsResult?.toFileDetails() ?: return@retryDefault

                // ── Step 3: Fetch Reactions / Likes ──────────────────────────
                repository.executeRequestAndHandle(
                    { ReactionsOrLikesFetcher(mappedFileDetails, repository)() },
                    { LikeCountUpdater(mappedFileDetails)(it) }
                )

                // ── Step 4: Fetch comment counts ─────────────────────────────
                repository.executeRequestAndHandle(
                    {
                        // Comment counts are requested only for the current user and this single file
                        // id.
                        repository.apiInterface.getComments(
                            TargetTypeEnum.FILE.value,
                            repository.sharedPrefsStorage.getUserId(),
                            listOf(mappedFileDetails.id)
                        )
                    },
                    { CommentCountUpdater(repository, mappedFileDetails)(it) }
                )

                // ── Step 5: Fetch sender details ──────────────────────────────
                val senderResponse = repository.apiInterface.getSenderById(fileId, "manage,createFile")

                // Null when the sender request returns no usable body; the emitted copy then has
                // its sender set to null.
                val senderDetails: SenderItemResponse? = ResponseUtils
                    .logCacheSource(senderResponse)

                // ── Step 6: Persist and emit ──────────────────────────────────
                repository.saveAttachment(mappedFileDetails)
                // The attachment is saved without the sender data; only the copy put in
                // memoryCache and emitted carries the sender. It keeps the file's own name and the
                // author that the documents list stored in that row (the details carry none).
                collector.emit(
                    repository.memoryCache.updateAndReturn(
                        mappedFileDetails.copy(
                            authorName = repository.memoryCache.findById(mappedFileDetails.id, mappedFileDetails.senderId)?.authorName,
                            sender = senderDetails
                        )
                    )
                )

            })

        } catch (e: Exception) {
            // Cancellation is neither reported nor rethrown, so the flow ends silently.
            if (e !is CancellationException) repository.errorHandler.handleError(e)
        }
    }
}
