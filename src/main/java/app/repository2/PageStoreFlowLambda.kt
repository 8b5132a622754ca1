package app.repository2

import app.model2.Widget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The storing step of the widget load (LoadCollector runs it on the IO dispatcher): writes the
 * loaded widgets of a layout to the widget table and emits them once stored, so the collector can
 * go on to the stored widgets.
 */
class PageStoreFlowLambda(
    private val widgets: List<Widget>,
    private val repository: WidgetRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<List<Widget>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Widget>>) {
        collector.emit(repository.widgetDao.upsertAll(widgets))
    }
}
