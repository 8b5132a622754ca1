/*
 * Backs the kudos and poll screens. Both submit calls share submitState, moving it to LoadingState
 * and then to SuccessState with the response or to an ErrorResult. categoriesState carries the
 * category load that LoadCategoriesStateJob writes. Category lookups return through callbacks
 * rather than flows. Neither submit cancels an earlier one, so the last submit to finish decides
 * submitState.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.IdleState
import app.model3.LoadingState
import app.model3.SuccessState
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KudosViewModel(
    private val createKudosUseCase: PostRepositoryHolder,
    private val createPollUseCase: PostRepositoryWrapper,
    val kudosCategoriesUseCase: PostLookup,
) : ViewModel() {
    private val submitState = MutableStateFlow<CurrentUserState>(IdleState)
    val submitStateFlow = submitState.asStateFlow()

    /**
     * Left mutable and public so LoadCategoriesStateJob can publish into it, and the
     * list-returning fetchCategory waits on it.
     */
    val categoriesState = MutableStateFlow<CurrentUserState>(IdleState)
    val categoriesStateFlow = categoriesState.asStateFlow()

    /**
     * Runs the lookup in viewModelScope and passes the result, which may be null, to onResult when
     * the lookup completes.
     */
    fun fetchCategory(
        categoryId: String,
        onResult: (model.response.KudosCategory?) -> Unit,
    ) {
        viewModelScope.launch {
            val category = kudosCategoriesUseCase.findEntry(categoryId)
            onResult(category)
        }
    }

    /**
     * Every kudos category the app stored (null when there are none), handed to [onResult] once read: after the
     * screen's own load of them (LoadCategoriesStateJob, which stores them) has ended, where one runs.
     */
    fun fetchCategory(onResult: (List<model.response.KudosCategory>?) -> Any?) {
        viewModelScope.launch {
            // Suspends until the state is anything but LoadingState. From IdleState, SuccessState
            // or ErrorResult it passes at once, so no load need ever have run.
            categoriesState.first { it !is LoadingState }
            onResult((kudosCategoriesUseCase.dataStore as session.SessionStore).getCustomKudosCategories()?.categories)
        }
    }

    fun submitKudos(
        message: String,
        kudosType: String,
        kudosRecipients: List<String>,
        attachments: List<String>,
        authorId: String,
        recipients: List<String>,
    ) {
        // Set before launching so observers see LoadingState even before the coroutine is
        // dispatched.
        submitState.update { LoadingState }
        viewModelScope.launch {
            try {
                val response =
                    createKudosUseCase.sendKudos(
                        authorId,
                        recipients,
                        kudosRecipients,
                        message,
                        kudosType,
                        attachments,
                    )
                submitState.update { SuccessState(response) }
            } catch (e: Exception) {
                submitState.update {
                    ErrorResult(e.message ?: "An error occurred")
                }
            }
        }
    }

    fun submitPoll(
        message: String,
        options: List<String>,
        attachments: List<String>,
        authorId: String,
        recipients: List<String>,
    ) {
        submitState.update { LoadingState }
        viewModelScope.launch {
            try {
                val response =
                    createPollUseCase.createPoll(authorId, message, recipients, options, attachments)
                submitState.update { SuccessState(response) }
            } catch (e: Exception) {
                submitState.update {
                    ErrorResult(e.message ?: "An error occurred")
                }
            }
        }
    }
}
