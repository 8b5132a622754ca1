/*
 * Flow that collects a source flow through a MessageFlowCollector, which wraps the caller's
 * collector together with the stored Retrofit response. The mode picks the collector variant:
 * modes 0 and 1 map to variants 0 and 1, mode 2 maps to 6, and every other mode maps to 7. collect
 * returns the suspension marker when the source suspends, and Unit otherwise.
 */
package app.content2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    /**
     * The response handed to each MessageFlowCollector this flow creates; CollectorAdapter passes
     * a failed response here.
     */
    public final retrofit2.Response scope;
    public final Flow source;
    public final int mode;

    public TransformingFlow(Flow source, retrofit2.Response scope, int mode) {
        this.mode = mode;
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final java.lang.Object collect(FlowCollector collector, Continuation continuation) {
        // The mode picks which MessageFlowCollector variant wraps the downstream collector.
        return switch (this.mode) {
            // Each branch passes the suspension marker through, so the caller suspends with the
            // source, and turns any other result into Unit.
            case 0 -> source.collect(new MessageFlowCollector(collector, scope, 0), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
            case 1 -> source.collect(new MessageFlowCollector(collector, scope, 1), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
            // Example: mode 2 builds MessageFlowCollector(collector, scope, 6), not variant 2.
            case 2 -> source.collect(new MessageFlowCollector(collector, scope, 6), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
            // Any mode outside 0 to 2, negative ones included, uses variant 7.
            default -> source.collect(new MessageFlowCollector(collector, scope, 7), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
        };
    }
}
