package reportuser

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ui.LoadState
import app.content2.TimelineActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The report-user screen's view model: ReportUserActivity sets whether the user is reported (or only
 * blocked), [ReportUserLoadTask] fills the screen's texts, and [submit] sends the typed message as a
 * report on the user the profile showed ("contactId") to /api/reports ([SubmitReportJob]).
 */
class ReportUserViewModel(
    val timelineActions: TimelineActions,
    val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** True when the screen was opened to report, false when only to block. */
    var reportUserOrPost = false

    /** The screen's done message depends on it: the user was reported rather than blocked. */
    val initialized: Boolean get() = reportUserOrPost

    /** The reported user: the profile that opened the screen. */
    val contactId: String = savedStateHandle.get<String>("contactId") ?: ""

    val mutableUiState = MutableStateFlow(ReportUserState())

    /** The screen's state, as its content reads it. */
    val state: MutableStateFlow<ReportUserState> get() = mutableUiState

    /** The message field's change (the form's onValueChange). */
    fun updateMessage(message: String) {
        mutableUiState.update { it.copy(uiModel = it.uiModel.copy(reportMessage = message)) }
    }

    /** The send button: the state shows the report as being sent before the job starts. */
    fun submit() {
        mutableUiState.update { it.copy(submitting = LoadState.LOADING, status = ReportSending) }
        viewModelScope.launch(block = SubmitReportJob(this))
    }
}
