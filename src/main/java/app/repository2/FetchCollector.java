/*
 * Forms, with LoadCollector, a two-stage pipeline for widget requests: a response is checked, its
 * data is synced and stored on the IO dispatcher, and the repository's widget flow is then emitted
 * into one shared downstream collector. A non-zero mode handles the raw response; LoadCollector
 * then creates a mode-0 FetchCollector that re-reads the widget flow after storage. The query,
 * type, title, token and pageSize values pass unchanged through every stage, so each observeWidget
 * call gets the same arguments.
 */
package app.repository2;

import app.content2.TransformingFlow;
import app.persistence.flow.FlowSource;
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * In mode 0 every emitted value makes the widget flow of the {@link #repository} be emitted
 * into {@link #downstream}. In any other mode the emitted value is a response: when it is
 * successful its data is processed and collected by a {@link LoadCollector}; otherwise the
 * error is reported and the widget flow, combined with the response, is emitted instead.
 */
public final class FetchCollector implements FlowCollector {
    /**
     * Chooses the branch in emit: 0 re-emits the widget flow, and any other value treats each
     * emitted value as a retrofit2.Response.
     */
    public final int mode;

    public final WidgetRepository repository;

    public final String query;

    public final String type;

    public final String title;

    public final String token;

    public final Integer pageSize;

    /**
     * Shared by every stage, so widget values from either branch reach the same collector.
     */
    public final FlowCollector downstream;


    public FetchCollector(FlowCollector downstream, WidgetRepository repository, String query, String type, String title, String token, Integer pageSize, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.query = query;
        this.type = type;
        this.title = title;
        this.token = token;
        this.pageSize = pageSize;
        this.downstream = downstream;
    }


    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0: {
                Flow widgetFlow = repository.observeWidget(query, type, title, token, pageSize);
                // The widget flow is wrapped in a FlowSource, and emitAll forwards it.
                FlowSource source = new FlowSource(widgetFlow, 5);
                Object collect = FlowKt.emitAll(this.downstream, source, continuation);
                // If emitAll suspended, its marker is passed up so the caller suspends as well;
                // otherwise the emission has finished and Unit is returned.
                return collect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? kotlin.Unit.INSTANCE : collect;
            }
            default: {
                // Outside mode 0 the value must be a retrofit2.Response; any other value fails
                // this cast with ClassCastException.
                retrofit2.Response backendResponse = (retrofit2.Response) response;

                if (backendResponse.isSuccessful()) {
                    // flowOn moves the sync work built by WidgetSyncContinuation onto the IO
                    // dispatcher, while collection stays in the caller's context.
                    Flow dataFlow = FlowKt.flowOn(
                            FlowKt.flow(
                                    new WidgetSyncContinuation(backendResponse, repository, null)
                            ), Dispatchers.getIO());

                    // LoadCollector gets the same response and downstream, so after the sync it
                    // can store the pages and start the mode-0 re-emit.
                    Object collect = dataFlow.collect(new LoadCollector(
                                    backendResponse,
                                    this.downstream,
                                    repository,
                                    query,
                                    type,
                                    title,
                                    token,
                                    pageSize
                            ),
                            continuation);
                    // The suspension marker is passed up unchanged; reaching the final return
                    // means collection completed without suspending.
                    if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return collect;
                    }
                } else {

                    // The failure goes to the error handler first, and the widget flow is still
                    // emitted afterwards, so downstream receives values even when the request
                    // failed.
                    repository.errorHandler.handle(UnsuccessfulRequestException.INSTANCE);

                    Flow widgetFlow = repository.observeWidget(query, type, title, token, pageSize);
                    // TransformingFlow pairs the widget flow with this response, so the values
                    // sent downstream can carry the failed response.
                    Flow responseAdapted = new TransformingFlow(widgetFlow, backendResponse, 2);

                    Object collect = FlowKt.emitAll(downstream, responseAdapted, continuation);
                    if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return collect;

                    }
                }

                // Reached in both branches when collection finished without suspending.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
