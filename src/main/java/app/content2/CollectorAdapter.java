/*
 * FlowCollector that, for each value it receives, sends data observed from the owner's apps DAO
 * for pageKey into the downstream collector, with mode choosing how. In mode 0 it emits everything
 * from a FlowSource over appsDao.observe(pageKey). In other modes a successful response is fed
 * through a ValueEmitter flow into a ResponseFlowCollector. A failed one is reported to the
 * owner's error handler, and then the local data goes out through TransformingFlow in mode 1.
 */
package app.content2;

import app.persistence.flow.FlowSource;
import analytics.ValueEmitter;
import collectors.ResponseFlowCollector;
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CollectorAdapter implements FlowCollector {
    public final String pageKey;
    public final AppRepository owner;
    public final int mode;
    public final FlowCollector downstream;

    public CollectorAdapter(FlowCollector downstream, AppRepository owner, String pageKey, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pageKey = pageKey;
        this.downstream = downstream;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object value, Continuation continuation) {
        // In mode 0 the emitted value is ignored. Any other mode treats the value as a response
        // and branches on response.isSuccessful().
        return switch (this.mode) {
            case 0 -> {
                java.lang.Object object = FlowKt.emitAll(downstream, new FlowSource(owner.appsDao.observe(pageKey), 3), continuation);
                // Passes the suspension marker up so the caller suspends too; every other outcome
                // becomes Unit.
                yield object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
            }
            default -> {
                // In non-zero modes a value that is not a retrofit2.Response fails this cast with
                // ClassCastException.
                retrofit2.Response response = (retrofit2.Response)value;
                if (response.isSuccessful()) {
                    // The success path yields here, so the error handler below is reached only for
                    // unsuccessful responses.
                    java.lang.Object object = FlowKt.flow(new ValueEmitter(response, null)).collect(new ResponseFlowCollector(response, downstream, owner, pageKey, 1), continuation);
                    yield object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
                }
                // Unsuccessful response: report it and fall back to the locally stored data.
                owner.errorHandler.handle(UnsuccessfulRequestException.INSTANCE);
                // TransformingFlow mode 1 wraps downstream in MessageFlowCollector variant 1,
                // which is also given the failed response.
                java.lang.Object object = FlowKt.emitAll(downstream, new TransformingFlow(owner.appsDao.observe(pageKey), response, 1), continuation);
                yield object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
            }
        };
    }
}
