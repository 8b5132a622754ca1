/*
 * Emits a blog detail response to the collector after launching a coroutine on the source that
 * runs the insert action with that response and refresh flag.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class BlogDetailFlowEmitter(
    private val scope: BlogArticleSource,
    private val response: BlogItemDetailResponse,
    private val refresh: Boolean,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<BlogItemDetailResponse>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<BlogItemDetailResponse>) {

        // The insert is launched, not awaited, so the emit below does not wait for it to finish.
        scope.launch {
            BlogItemInsertAction(scope, response, refresh)(this)
        }

        collector.emit(response)
    }
}
