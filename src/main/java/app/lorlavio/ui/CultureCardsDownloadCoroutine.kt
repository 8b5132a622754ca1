/*
 * Runs one pass of the background job that keeps culture card images cached and then checks
 * whether a notification is due, returning a work result. The checks run in order: not logged in
 * or before a fixed time gives success, a different domain gives failure, and only after that are
 * the cached files examined.
 */
package app.lorlavio.ui

import androidx.work.ListenableWorker.Result.Failure
import androidx.work.ListenableWorker.Result.Success
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.io.File
import timber.log.Timber

class CultureCardsDownloadCoroutine(
    private val worker: LorlaVioWorker
) {

    operator fun invoke(): Any {
        Timber.d("Starting...")
        if (!worker.sharedPrefsStorage.isLoggedIn) {
            Timber.d("Not logged in, doing nothing")
            return Success()
        }

        // Compared in epoch milliseconds; runs before this moment end as success rather than
        // failure.
        if (System.currentTimeMillis() < 1571928600000L) {
            Timber.d("It's not time yet..")
            return Success()
        }

        // Any domain other than this exact string fails the work.
        if (worker.sharedPrefsStorage.domain != "core.fabrikam.example") {
            Timber.d("Not on core, so let's fail...")
            return Failure()
        }

        // One flag per listed image, true when its file exists in the cache directory; an empty
        // list goes straight to the notification check.
        return LorlaVioWorker.cultureCardImages.map { image ->
            File("${worker.cacheDir}${File.separator}$image").exists()
        }.let { imagesDownloadedStatus ->
            // If at least one image is missing, download the cards first
            // If we have already all downloaded then just check for notifying
            if (imagesDownloadedStatus.isNotEmpty() && !imagesDownloadedStatus.all { imageDownloaded -> imageDownloaded }) {
                Timber.d("Downloading culture cards...")
                return try {
                    LorlaVioWorker.downloadCultureCards(worker)
                    LorlaVioWorker.notifyIfDue(worker)
                } catch (ex: UnsuccessfulRequestException) {
                    Success()
                }
            }

            return@let LorlaVioWorker.notifyIfDue(worker)
        }
    }
}
