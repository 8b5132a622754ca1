/*
 * Suspension state for SwitchingFlowCollector.emit, with key and the numbered L fields holding
 * values across the pause. invokeSuspend keeps the resumed result in uuids and calls emit again
 * with this object.
 */
package analytics;

import app.persistence.flow.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationZz extends ContinuationImpl {
    public Object key;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int state$0;
    public final SwitchingFlowCollector this$0;
    public Object uuids;

    public ContinuationZz(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uuids = obj;
        // state$0 is the step counter in this class; its sign bit tells emit to resume from its
        // saved step.
        int i = this.state$0 | Integer.MIN_VALUE;
        this.state$0 = i;
        return this.this$0.emit(null, this);
    }
}
