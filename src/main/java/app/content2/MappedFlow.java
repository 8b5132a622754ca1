package app.content2;

import kotlin.Unit;

import app.persistence.flow.SwitchingFlowCollector;

import db.flow.TransformingFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * Flow wrapper chosen by variant. Variants 0 to 5 wrap a TransformingFlow in a
 * SwitchingFlowCollector of a fixed mode. The default variant combines an array of flows.
 */
public final class MappedFlow implements Flow {
    public final int variant;
    /**
     * This holds a TransformingFlow for variants 0 to 5 and a Flow[] for the default variant. The
     * casts below rely on that.
     */
    public final Object $this_unsafeTransform$inlined;

    public MappedFlow(Object obj, int i) {
        this.variant = i;
        this.$this_unsafeTransform$inlined = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, coroutines.Continuation continuation) {
        // Collector modes by variant: 0 uses 4, 1 uses 5, 2 uses 6, 3 uses 7 and 4 uses 8. Variant
        // 5 uses 10, not 9.
        switch (this.variant) {
            case 0:
                Object objCollect = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 4), continuation);
                // Each branch passes the suspension marker through and otherwise reports Unit.
                // Callers can then tell suspension from completion.
                if (objCollect != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect = Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                Object objCollect2 = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 5), continuation);
                if (objCollect2 != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2;
            case 2:
                Object objCollect3 = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 6), continuation);
                if (objCollect3 != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect3 = Unit.INSTANCE;
                }
                return objCollect3;
            case 3:
                Object objCollect4 = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 7), continuation);
                if (objCollect4 != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect4 = Unit.INSTANCE;
                }
                return objCollect4;
            case 4:
                Object objCollect5 = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 8), continuation);
                if (objCollect5 != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect5 = Unit.INSTANCE;
                }
                return objCollect5;
            case 5:
                Object objCollect6 = ((TransformingFlow) this.$this_unsafeTransform$inlined).collect(new SwitchingFlowCollector(flowCollector, 10), continuation);
                if (objCollect6 != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCollect6 = Unit.INSTANCE;
                }
                return objCollect6;
            default:
                // The same array is given to combineInternal as the sources and to the
                // ArrayTransform, so its size decides how many values each combined emission has.
                Flow[] flowArr = (Flow[]) this.$this_unsafeTransform$inlined;
                Object objCombineInternal = CombineKt.combineInternal(flowCollector, flowArr, new transforms.ArrayTransform(flowArr, 6), new combining.CombineArgs(3, null, 1), continuation);
                if (objCombineInternal != intrinsics.CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    objCombineInternal = Unit.INSTANCE;
                }
                return objCombineInternal;
        }
    }
}
