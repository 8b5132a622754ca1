/*
 * Resumption frame for repository.e: invokeSuspend saves the result, sets the sign bit of label
 * and calls e(null, this). The request, owner and collector fields are mutable and not assigned
 * here.
 */
package db.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ipc.Q_2;
import db.flow.i_2;
import db.flow.w_2;

public final class SetContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Q_2 request;
	public w_2 owner;
	public i_2 collector;
	public final w_2 repository;

	public SetContinuation(w_2 repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return repository.e(null, this);
	}
}
