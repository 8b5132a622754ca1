/*
 * Keeps the locals of a SwitchingFlowCollector.emit call between suspensions and re-enters emit
 * when resumed.
 */
package app.content2;

import app.persistence.flow.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended SwitchingFlowCollector.emit call.
public final class EmitContinuation6 extends ContinuationImpl {
    public final SwitchingFlowCollector owner;
    public Object savedCollector;
    public Object savedValue;
    public Object savedScope;
    public Object savedResult;
    public Object result;
    public int suspendFlags;

    public EmitContinuation6(SwitchingFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Sets the sign bit of suspendFlags, the Kotlin coroutine convention that marks the label
        // as a resumption of this continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters emit with this object as its continuation, after the awaited value is stored
        // in result.
        return this.owner.emit(null, this);
    }
}
