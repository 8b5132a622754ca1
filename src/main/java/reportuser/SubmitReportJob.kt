package reportuser

import app.chat.ui.LoadState
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends the typed message as a report on the view model's user; a report the server created (201)
 * marks the screen done, any other answer lets the user send again.
 */
class SubmitReportJob(private val viewModel: ReportUserViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = viewModel.state.value.uiModel.reportMessage
        val response = viewModel.timelineActions.reportItem(viewModel.contactId, message, false, TargetTypeEnum.USER)
        val created = response != null && response.isSuccessful && response.code() == 201
        viewModel.mutableUiState.update {
            it.copy(submitting = LoadState.NORMAL, status = if (created) ReportSent else null)
        }
    }
}
