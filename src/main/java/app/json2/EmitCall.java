/*
 * Carries the saved state of a suspended JsonFlowWriter.emit call. On resumption it stores the
 * incoming result in input and calls emit again with itself as the continuation.
 */
package app.json2;

import kotlin.coroutines.Continuation;
import suspension.Completion;

public final class EmitCall
        extends Continuation {
    public Object state;
    public Object input;
    public int labelBits;
    public final JsonFlowWriter owner;

    public EmitCall(JsonFlowWriter owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
