package app.deeplink

import analytics.BaseResult
import app.fileDetails.viewmodel.FileInfo
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fetches file details for a deep link and opens the file's details screen with the first loaded
 * result; failures other than cancellation end up with the router's error handler.
 */
class FlowFetchCoroutine(
    private val owner: DeepLinkRouter,
    private val args: List<String>,
    private val shouldShowCommentSection: Boolean?,
    private val commentId: String?
) {
    suspend operator fun invoke() {
        try {
            // Needs at least two args (sender and file id), an index error here is caught below and
            // reported as an unsupported module.
            val result = owner.fileDetailsRepository.observeFile(args[0], args[1])
                .firstOrNull { (it as BaseResult<*>).value != null } as BaseResult<*>?
            val details = result?.value as FileDetails? ?: return
            owner.navigator.openFileDetails(
                FileInfo(0, details.id, details.parentId, details.senderId),
                shouldShowCommentSection,
                commentId
            )
        } catch (exception: Exception) {
            // Cancellation is passed over; any other failure is reported as an unsupported module
            if (exception !is CancellationException) {
                owner.errorHandler.report(ModuleNotSupportedException())
            }
        }
    }
}
