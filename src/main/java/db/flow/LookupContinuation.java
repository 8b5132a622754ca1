/*
 * Resumption frame for repository.a: invokeSuspend keeps the delivered result, sets the sign bit
 * of label and calls a(null, null, this). The request, name, block and owner fields are mutable
 * and not assigned here.
 */
package db.flow;

import be.k;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import db.flow.i_2;
import db.flow.w_2;

public final class LookupContinuation extends ContinuationImpl {
	public i_2 request;
	public String name;
	public k block;
	public Object result;
	public w_2 owner;
	public int label;
	public final w_2 repository;

	public LookupContinuation(w_2 repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return repository.a(null, null, this);
	}
}
