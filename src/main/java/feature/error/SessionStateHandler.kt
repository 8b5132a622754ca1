/*
 * Turns an error state into navigation and cleanup. A forced password change or a failed token
 * refresh logs out and restarts at onboarding. A forced update opens the update screen and stops
 * sync and transfer work. A deleted user goes straight to onboarding.
 */
package feature.error

import io.reactivex.Single
import io.reactivex.Scheduler
import android.content.Intent
import app.deeplink.ActivityNavigator
import app.session2.SessionLogoutManager
import app.sync.AttachmentManager
import app.sync.ModelSyncer
import app.sync.UploadManager
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity

class SessionStateHandler(
    val navigator: ActivityNavigator,
    val modelSyncer: ModelSyncer,
    val fileUploader: UploadManager,
    val fileTransferManager: AttachmentManager,
    val logoutUseCase: SessionLogoutManager,
    val apiScheduler: Scheduler
) {

    fun handleAction(action: ErrorMessage?) {
        // Null and any other state do nothing.
        when (action) {
            ErrorMessage.PASSWORD_CHANGE_ENFORCED, ErrorMessage.UNAUTHORIZED -> {
                // Log out on the API scheduler without waiting for it, then go to onboarding
                val logoutSource = Single.defer { logoutUseCase.logout(false) }
                logoutSource.subscribeOn(apiScheduler)
                    .subscribe({}, {})
                navigator.startActivity(
                    Intent(navigator.activity, OnBoardingActivity::class.java).apply {
                        // These flags clear the task's back stack, so onboarding becomes its only
                        // activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
            ErrorMessage.FORCE_APP_UPDATE -> {
                navigator.openAppUpdateEnforcement()
                modelSyncer.clearAll()
                fileUploader.reset()
                fileTransferManager.workManager.cancelAllWork()
            }
            ErrorMessage.USER_DELETED -> {
                navigator.startActivity(
                    Intent(navigator.activity, OnBoardingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
            else -> {}
        }
    }
}
