package feature.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.dispatch.ContextHolder
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.HasToChangePasswordException
import com.quaranix.messenger.android.io.network.exceptions.SomethingWentWrongException
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Provides methods for error handling.
 */
class ErrorViewModel(val errorHandler: ContextHolder) : ViewModel() {

    val errorState = MutableLiveData<ErrorMessage>().apply { value = ErrorMessage.OK }
    val errorStateLiveData: LiveData<ErrorMessage> = errorState.distinctUntilChanged()

    /** A load that failed on the network, delivered once to the screen that observes it. */
    val errorEvent = app.lifecycle2.SingleEventLiveData<Throwable>()

    /** Messages (string resources) for the screen that observes them to show in its own dialog. */
    val errorMessages = app.lifecycle2.SingleEventLiveData<Int>()

    /**
     * Maps known exceptions to an error state; any other throwable is passed to the error handler on the main thread.
     * @param throwable that will be evaluated for error messages.
     */
    fun handleError(throwable: Throwable) {
        // These exceptions only set a state for observers and return early, so no message job is
        // launched for them.
        when (throwable) {
            is AppUpdateForcedException -> {
                // postValue can be called from any thread. Observers get the value later on the
                // main thread, and only the latest of several quick posts is delivered.
                errorState.postValue(ErrorMessage.FORCE_APP_UPDATE)
                return
            }
            is UserDeletedException -> {
                errorState.postValue(ErrorMessage.USER_DELETED)
                return
            }
            is HasToChangePasswordException -> {
                errorState.postValue(ErrorMessage.PASSWORD_CHANGE_ENFORCED)
                return
            }
            is TokenRefreshFailedException -> {
                errorState.postValue(ErrorMessage.UNAUTHORIZED)
                return
            }
            is SomethingWentWrongException -> {
                errorState.postValue(ErrorMessage.SOMETHING_WENT_WRONG)
                return
            }
        }
        // Shows messages on Dispatchers.Main because the error handler touches the UI. Any
        // throwable without a branch in ShowErrorMessageJob is logged as an error.
        viewModelScope.launch(Dispatchers.Main) {
            ShowErrorMessageJob(this@ErrorViewModel, throwable).showError()
        }
    }

    /** The short form that Rx error callbacks and catch blocks call. */
    fun handle(throwable: Throwable) = handleError(throwable)

    /** The same, under the names that the deep-link actions call. */
    fun consume(throwable: Throwable) = handleError(throwable)
    fun report(throwable: Throwable) = handleError(throwable)

    /** [clearError], as the change-password form calls it. */
    fun clear() = clearError()

    fun setErrorState(errorState: ErrorMessage) {
        // Posts rather than sets, so callers on background threads work too. The update reaches
        // observers asynchronously.
        this.errorState.postValue(errorState)
    }

    fun clearError() {
        // Resets to OK so an observer does not react to the same error again.
        errorState.postValue(ErrorMessage.OK)
    }
}
