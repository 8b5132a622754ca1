/*
 * Collector used on the page stream of PageRepository for the page identified by $uuid. Variant 0
 * ignores the value it receives and switches the downstream to the stored page, observed from
 * pageDao and mapped by MappedFlow variant 3. Any other variant treats the value as an
 * ApiResponse. A response with data is replayed through a ResultCollector. A response without data
 * reports UnsuccessfulRequestException to the repository's error handler and then falls back to
 * the stored page, mapped together with that response.
 */
package app.content2;

import kotlin.Unit;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import db.flow.TransformingFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class RetryCollector implements FlowCollector {
    /**
     * 0 selects the plain local-page branch; every other value selects the response-handling
     * branch.
     */
    public final int variant;
    public final PageRepository this$0;
    public final String $uuid;
    public final FlowCollector $this_unsafeFlow;

    public RetryCollector(FlowCollector flowCollector, PageRepository pageRepository, String str, int i) {
        this.variant = i;
        this.this$0 = pageRepository;
        this.$uuid = str;
        this.$this_unsafeFlow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        Object objAll;
        switch (this.variant) {
            case 0:
                // A new observation is started on each emit, and emitAll keeps forwarding its
                // items downstream until that flow completes.
                TransformingFlow transformingFlow = this.this$0.pageDao.observePage(this.$uuid);
                MappedFlow mappedFlow = new MappedFlow(transformingFlow, 3);
                objAll = FlowKt.emitAll(this.$this_unsafeFlow, mappedFlow, continuation);
                if (objAll != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objAll = Unit.INSTANCE;
                }
                return objAll;
            default:
                // The cast fails with ClassCastException if the upstream emits anything other than
                // an ApiResponse.
                responses.ApiResponse apiResponse = (responses.ApiResponse) obj;
                if (apiResponse.payload.hasData) {
                    // The single response is turned into a flow by ValueEmitter and collected with
                    // ResultCollector mode 3, which also receives the repository, the downstream
                    // collector and the uuid.
                    Flow flowFlow = FlowKt.flow(new analytics.ValueEmitter(apiResponse, null));
                    Object objCollect = flowFlow.collect(new collectors.ResultCollector(apiResponse, this.$this_unsafeFlow, this.this$0, this.$uuid, 3), continuation);
                    // Only a suspension marker is returned here; a finished collect leaves the
                    // switch and returns Unit below.
                    if (objCollect == intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return objCollect;
                    }
                } else {
                    // The error is reported before the fallback, so the handler hears about the
                    // failure even if the cached page then emits normally.
                    this.this$0.errorHandler.handleError(UnsuccessfulRequestException.INSTANCE);
                    TransformingFlow transformingFlow2 = this.this$0.pageDao.observePage(this.$uuid);
                    // MappedFlow2 variant 2 routes the cached page through a MessageFlowCollector
                    // in mode 4 that holds this failed response.
                    MappedFlow2 mappedFlow2 = new MappedFlow2(transformingFlow2, apiResponse, 2);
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
