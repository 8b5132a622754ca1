/*
 * Keeps the locals of a MessageFlowCollector.emit call between suspensions and re-enters emit when
 * resumed.
 */
package app.content2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MessageFlowCollector.emit call.
public final class EmitNewsContinuation extends ContinuationImpl {
    public final MessageFlowCollector owner;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;

    public EmitNewsContinuation(MessageFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks the stored label as a resumption, by the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation; result holds the value the awaited call produced.
        return this.owner.emit(null, this);
    }
}
