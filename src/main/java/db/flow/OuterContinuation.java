/*
 * Resumption frame for owner.a: invokeSuspend saves the result, sets the sign bit of label and
 * calls a with this frame. The owner2 field is mutable and not set here.
 */
package db.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import db.flow.o_2;

public final class OuterContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public o_2 owner2;
	public final o_2 owner;

	public OuterContinuation(o_2 owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.a(this);
	}
}
