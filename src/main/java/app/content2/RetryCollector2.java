/*
 * Collector used on the comment stream of CommentRepository for the comments at $url. Variant 0
 * discards the received value and forwards the stored comments, read through
 * CommentRepository.observeComments and mapped by MappedFlow variant 0. Other variants expect an
 * ApiResponse. When it has data, it is replayed through ResultCollector mode 2. When it has no
 * data, UnsuccessfulRequestException goes to the error handler and the stored comments are
 * emitted, paired with the failed response.
 */
package app.content2;

import kotlin.Unit;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import db.flow.TransformingFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class RetryCollector2 implements FlowCollector {
    /**
     * 0 picks the local-comments branch; any other value handles a network response.
     */
    public final int variant;
    public final comments.CommentRepository this$0;
    public final String $url;
    public final FlowCollector $this_unsafeFlow;

    public RetryCollector2(FlowCollector flowCollector, comments.CommentRepository commentRepository, String str, int i) {
        this.variant = i;
        this.this$0 = commentRepository;
        this.$url = str;
        this.$this_unsafeFlow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        Object objAll;
        switch (this.variant) {
            case 0:
                // observeComments is called on every emit, so each emission starts a new local
                // observation that emitAll drains into the downstream.
                TransformingFlow transformingFlowObserveComments = comments.CommentRepository.observeComments(this.this$0, this.$url);
                MappedFlow mappedFlow = new MappedFlow(transformingFlowObserveComments, 0);
                objAll = FlowKt.emitAll(this.$this_unsafeFlow, mappedFlow, continuation);
                if (objAll != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objAll = Unit.INSTANCE;
                }
                return objAll;
            default:
                // Throws ClassCastException if the upstream sends something that is not an
                // ApiResponse.
                responses.ApiResponse apiResponse = (responses.ApiResponse) obj;
                if (apiResponse.payload.hasData) {
                    // ValueEmitter wraps the one response as a flow, and ResultCollector mode 2
                    // processes it with the repository, the downstream collector and the url.
                    Flow flowFlow = FlowKt.flow(new analytics.ValueEmitter(apiResponse, null));
                    Object objCollect = flowFlow.collect(new collectors.ResultCollector(apiResponse, this.$this_unsafeFlow, this.this$0, this.$url, 2), continuation);
                    // Only the suspension marker returns early; otherwise execution breaks out and
                    // returns Unit.
                    if (objCollect == intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return objCollect;
                    }
                } else {
                    ((feature.error.ErrorViewModel) this.this$0.errorHandler).handleError(UnsuccessfulRequestException.INSTANCE);
                    TransformingFlow transformingFlowObserveComments2 = comments.CommentRepository.observeComments(this.this$0, this.$url);
                    // MappedFlow2 variant 0 gives a MessageFlowCollector in mode 2 carrying this
                    // response.
                    MappedFlow2 mappedFlow2 = new MappedFlow2(transformingFlowObserveComments2, apiResponse, 0);
                    objAll = FlowKt.emitAll(this.$this_unsafeFlow, mappedFlow2, continuation);
                    if (objAll != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        objAll = Unit.INSTANCE;
                    }
                    return objAll;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
