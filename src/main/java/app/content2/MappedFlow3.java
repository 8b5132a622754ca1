/*
 * Flow that, when collected, wraps the caller's collector in a MappingCollector built with the
 * transform value and collects the source into it. Mode 0 casts the source to QueryFlow and gives
 * MappingCollector mode 0. Any other mode collects the source as a plain Flow and gives
 * MappingCollector mode 1.
 */
package app.content2;

import database.QueryFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow3 implements Flow {
    public final int mode;
    public final Flow source;
    public final int transform;

    public MappedFlow3(Flow source, int transform, int mode) {
        this.mode = mode;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // A mode-0 instance built over a source that is not a QueryFlow fails here with
                // ClassCastException.
                Object result = ((QueryFlow) this.source).collect(new MappingCollector(this.transform, 0, collector), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                MappingCollector mapping = new MappingCollector(this.transform, 1, collector);
                Object result = this.source.collect(mapping, continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}
