/*
 * Wraps a source flow so that collecting it routes every item through a SwitchingFlowCollector
 * around the downstream collector. The wrapper's variant decides which fixed mode that collector
 * gets. Nothing runs until collect is called, and each collect builds a new
 * SwitchingFlowCollector, so no state is shared between collections. RetryCollector uses variant 3
 * for page observation and RetryCollector2 uses variant 0 for comments.
 */
package app.content2;

import kotlin.Unit;

import app.persistence.flow.SwitchingFlowCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * Flow wrapper chosen by variant. Variants 0 to 5 wrap a TransformingFlow in a
 * SwitchingFlowCollector of a fixed mode. The default variant (an array of flows combined) stands in
 * MergedMappedFlow.
 */
public final class MappedFlow implements Flow {
    /**
     * Selects the collector mode in collect: 0 to 5 map to modes 4, 5, 6, 7, 8 and 10. Note that
     * the sequence skips 9.
     */
    public final int variant;
    /**
     * Stored as Object and cast to Flow only when collect runs, so a value that is not a Flow
     * fails there and not in the constructor.
     */
    public final Object $this_unsafeTransform$inlined;

    public MappedFlow(Object obj, int i) {
        this.variant = i;
        this.$this_unsafeTransform$inlined = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Example: variant 3 wraps the downstream collector as
        // SwitchingFlowCollector(flowCollector, 7), then collects the source into it.
        switch (this.variant) {
            case 0:
                Object objCollect = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 4), continuation);
                // A suspension marker is passed up unchanged so the caller suspends too. Any
                // completed result is replaced by Unit, because a flow collect yields nothing of
                // its own.
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                Object objCollect2 = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 5), continuation);
                if (objCollect2 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2;
            case 2:
                Object objCollect3 = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 6), continuation);
                if (objCollect3 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect3 = Unit.INSTANCE;
                }
                return objCollect3;
            case 3:
                Object objCollect4 = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 7), continuation);
                if (objCollect4 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect4 = Unit.INSTANCE;
                }
                return objCollect4;
            case 4:
                Object objCollect5 = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 8), continuation);
                if (objCollect5 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect5 = Unit.INSTANCE;
                }
                return objCollect5;
            case 5:
                Object objCollect6 = ((Flow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 10), continuation);
                if (objCollect6 != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect6 = Unit.INSTANCE;
                }
                return objCollect6;
            // Any variant outside 0 to 5 fails here, at collect time, with the variant number in
            // the message.
            default:
                throw new IllegalArgumentException("MappedFlow variant " + this.variant);
        }
    }
}
