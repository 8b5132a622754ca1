/*
 * Keeps three separate state flows for a form screen (send, fetch and submit), each starting at
 * IdleState. Coroutine jobs started in viewModelScope receive this view model. submitForm and
 * loadForm set their flow to LoadingState synchronously before launching, so observers see
 * LoadingState before the job runs.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.CurrentUserState
import app.model3.IdleState
import app.model3.LoadingState
import app.repository.FormAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FormAppViewModel2(
    val formAppRepository: FormAppRepository
) : ViewModel() {


    val sendState = MutableStateFlow<CurrentUserState>(IdleState)


    /**
     * The read-only views are for observers, while the mutable flows stay public so jobs holding
     * this view model can set them.
     */
    val sendStateFlow: StateFlow<CurrentUserState> = sendState.asReadOnly()


    val fetchState = MutableStateFlow<CurrentUserState>(IdleState)


    val fetchStateFlow: StateFlow<CurrentUserState> = fetchState.asReadOnly()

    val submitState = MutableStateFlow<CurrentUserState>(IdleState)

    val submitStateFlow:  StateFlow<CurrentUserState> = submitState.asReadOnly()

    fun submitForm(
        senderId: String,
        appId: String
    ) {
        sendState.value = LoadingState
        // Earlier launches are not cancelled, so repeated calls run jobs side by side, and
        // viewModelScope cancels them when the view model is cleared.
        viewModelScope.launch {
            LoadFormAppJob(
                this@FormAppViewModel2,
                senderId,
                appId
            ).invoke()
        }
    }

    fun loadForm(senderId: String, appId: String) {
        fetchState.value = LoadingState
        viewModelScope.launch {
            LoadFormFieldsJob(
                this@FormAppViewModel2,
                senderId,
                appId
            ).invoke()
        }
    }
}
