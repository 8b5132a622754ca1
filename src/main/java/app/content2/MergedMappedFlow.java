package app.content2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The variant of MappedFlow, an R8-merged flow group, that no file of the tree creates: the
 * combination of an array of flows (its array factory transforms.ArrayTransform and its transform
 * combining.CombineArgs are held by no file). It goes back into MappedFlow as a creating site comes in.
 */
public final class MergedMappedFlow implements Flow {
    public final int variant;
    public final Object $this_unsafeTransform$inlined;

    public MergedMappedFlow(Object obj, int i) {
        this.variant = i;
        this.$this_unsafeTransform$inlined = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, coroutines.Continuation continuation) {
        switch (this.variant) {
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
