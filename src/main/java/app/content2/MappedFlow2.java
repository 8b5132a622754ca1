/*
 * Wraps a source flow so that collecting it sends each item through a MessageFlowCollector. That
 * collector also carries the Retrofit response given at construction, so each item is handled
 * alongside that response. The variant picks the collector's mode, and a new collector is built on
 * every collect. RetryCollector2 builds variant 0 and RetryCollector builds variant 2, each after
 * a request came back without data.
 */
package app.content2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow2 implements Flow {
    public final int variant;
    public final Flow $this_unsafeTransform$inlined;
    /**
     * The same response object is passed to every collector this flow creates, so repeated
     * collects see the same response.
     */
    public final retrofit2.Response $response;

    public MappedFlow2(Flow transformingFlow, retrofit2.Response apiResponse, int i) {
        this.variant = i;
        this.$this_unsafeTransform$inlined = transformingFlow;
        this.$response = apiResponse;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Variants 0, 1 and 2 give modes 2, 3 and 4. Any other value, negative ones included,
        // falls to the default and gives mode 5, so no variant is rejected.
        switch (this.variant) {
            case 0:
                MessageFlowCollector messageFlowCollector = new MessageFlowCollector(flowCollector, this.$response, 2);
                Object objCollect = this.$this_unsafeTransform$inlined.collect(messageFlowCollector, continuation);
                // The suspension marker is returned as is so the caller suspends too; otherwise
                // the result collapses to Unit.
                if (objCollect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect;
                }
                return Unit.INSTANCE;
            case 1:
                MessageFlowCollector messageFlowCollector2 = new MessageFlowCollector(flowCollector, this.$response, 3);
                Object objCollect2 = this.$this_unsafeTransform$inlined.collect(messageFlowCollector2, continuation);
                if (objCollect2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect2;
                }
                return Unit.INSTANCE;
            case 2:
                MessageFlowCollector messageFlowCollector3 = new MessageFlowCollector(flowCollector, this.$response, 4);
                Object objCollect3 = this.$this_unsafeTransform$inlined.collect(messageFlowCollector3, continuation);
                if (objCollect3 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect3;
                }
                return Unit.INSTANCE;
            // Example: variant 7 reaches this branch and collects with
            // MessageFlowCollector(flowCollector, response, 5).
            default:
                MessageFlowCollector messageFlowCollector4 = new MessageFlowCollector(flowCollector, this.$response, 5);
                Object objCollect4 = this.$this_unsafeTransform$inlined.collect(messageFlowCollector4, continuation);
                if (objCollect4 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objCollect4;
                }
                return Unit.INSTANCE;
        }
    }
}
