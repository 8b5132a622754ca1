/*
 * Resumption frame for upstream.emit: invokeSuspend keeps the delivered result, sets the sign bit
 * of label to mark a resume and calls emit(null, this) so the suspended call continues with this
 * frame. The collector field is not set here.
 */
package db.flow;

import J0.g_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
	public int label;

	public Object result;

	public final g_2 upstream;

	public FlowCollector collector;

	public EmitContinuation(g_2 upstream, Continuation continuation) {
		super(continuation);
		this.upstream = upstream;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return upstream.emit(null, this);
	}
}
