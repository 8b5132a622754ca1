package reportuser

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The load step that ReportUserActivity launches in the view model's scope when it starts. */
class ReportUserLoadTask(
    private val viewModel: ReportUserViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialized = true
    }
}
