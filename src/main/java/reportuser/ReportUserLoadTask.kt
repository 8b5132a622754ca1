package reportuser

import com.quaranix.messenger.android.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The load step that ReportUserActivity launches in the view model's scope when it starts: the
 * screen's texts, for a report or for a block as the activity was opened.
 */
class ReportUserLoadTask(
    private val viewModel: ReportUserViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = viewModel.context.resources
        val report = viewModel.reportUserOrPost
        viewModel.mutableUiState.update {
            it.copy(uiModel = it.uiModel.copy(
                title = res.getString(if (report) R.string.report_user_title else R.string.block_user_title),
                description = res.getString(if (report) R.string.report_user_description else R.string.block_user_description),
                name = res.getString(R.string.report_user_message_label),
                buttonLabel = res.getString(R.string.report_item_send),
            ))
        }
    }
}
