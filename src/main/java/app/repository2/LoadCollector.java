/*
 * Second stage after a successful response: it takes the pages from the response body, stores them
 * on the IO dispatcher through PageStoreFlowLambda, and collects that store flow with a mode-0
 * FetchCollector, so the refreshed widget flow is emitted into the same downstream. The request
 * arguments pass unchanged to that FetchCollector.
 */
package app.repository2;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class LoadCollector implements FlowCollector {

    public final retrofit2.Response response;

    public final WidgetRepository repository;

    public final String query;
    public final String type;
    public final String title;
    public final String token;

    public final Integer pageSize;
    public final FlowCollector downstream;

    public LoadCollector(retrofit2.Response response, FlowCollector downstream, WidgetRepository repository, String query, String type, String title, String token, Integer pageSize) {
        this.response = response;
        this.repository = repository;
        this.query = query;
        this.type = type;
        this.title = title;
        this.token = token;
        this.pageSize = pageSize;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object data, kotlin.coroutines.Continuation continuation) {
        retrofit2.Response backendResponse = (retrofit2.Response) data;

        // The pages come from the response given to the constructor, not from the value passed to
        // emit.
        Object responseData = this.response.body();

        // A null body skips storage and sends nothing downstream; emit just returns Unit.
        if (responseData != null) {
            // The body must be a List; any other type fails here with ClassCastException.
            List pages = (List) responseData;

            Flow storeFlow = FlowKt.flowOn(
                    FlowKt.flow(
                            new PageStoreFlowLambda(pages, repository, null)),
                    Dispatchers.getIO());

            Object collect = storeFlow.collect(new FetchCollector(
                    this.downstream,
                    this.repository,
                    this.query,
                    this.type,
                    this.title,
                    this.token,
                    this.pageSize,
                    0
            ), continuation);
            // Passes the suspension marker up, so the caller suspends until the store flow
            // completes.
            if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return collect;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
