/*
 * A continuation for SwitchingFlowCollector.emit that keeps state, uuid and the L fields across
 * suspensions. On resume it stores the result in uuids and calls emit again with this object.
 */
package analytics;

import app.persistence.flow.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object state;
    public int state$0;
    public final SwitchingFlowCollector this$0;
    public Object uuid;
    public Object L$2;
    public Object L$3;
    public Object uuids;

    public FlowContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uuids = obj;
        // The step counter is state$0 here; setting its sign bit marks the call as a resumption.
        int i = this.state$0 | Integer.MIN_VALUE;
        this.state$0 = i;
        return this.this$0.emit(null, this);
    }
}
