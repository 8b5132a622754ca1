/*
 * Decides how to report a throwable that ErrorViewModel.handleError did not map to an error state.
 * It either shows a string message through the error handler, logs a warning and posts an
 * errorEvent for the observing screen, or logs an error.
 */
package feature.error

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.network.UploadFailedException
import com.quaranix.messenger.android.io.network.exceptions.AlreadyOnRequestedScreenException
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOtherUserProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOwnProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.SomethingWentWrongException
import logging.Logger
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ShowErrorMessageJob(private val viewModel: ErrorViewModel, private val throwable: Throwable) {
    fun showError() {
        val errorHandler = viewModel.errorHandler
        // Branches match in order, so SocketTimeoutException and UnknownHostException, both
        // IOExceptions, get their own messages before the general IOException branch.
        // AppUpdateForcedException matches and shows nothing, and any throwable no branch matches
        // is only logged as an error.
        when (throwable) {
            is AlreadyOnRequestedScreenException -> errorHandler.showMessage(R.string.app_already_on_that_screen)
            is SocketTimeoutException -> errorHandler.showMessage(R.string.app_server_not_responding)
            is UnknownHostException -> errorHandler.showMessage(R.string.app_no_internet_connection)
            is AppUpdateForcedException -> {
            }
            is UploadFailedException -> errorHandler.showMessage(R.string.app_copyright_violation)
            is ModuleNotSupportedException,
            is CantAccessOtherUserProfile,
            is CantAccessOwnProfile,
            is CantAccessCommunitiesException,
            is CantAccessPagesException -> {
                // Five access and module exceptions share this one message.
                errorHandler.showMessage(R.string.app_client_settings_update_error)
            }
            is IOException -> {
                // Setting value directly needs the main thread, which handleError provides by
                // launching this job on Dispatchers.Main.
                Logger.warn(throwable)
                // A failed load: the screens that observe errorEvent tell the user.
                viewModel.errorEvent.value = throwable
            }
            is SomethingWentWrongException -> errorHandler.showMessage(R.string.app_internal_server_error)
            else -> Logger.error(throwable)
        }
    }

}
