/*
 * Resumption frame for repository.g: invokeSuspend saves the result, ORs Integer.MIN_VALUE into
 * label and calls g(null, null, this). The label2, first and second fields are mutable and not
 * assigned here.
 */
package db.flow;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import db.flow.w_2;

public final class GetContinuation extends ContinuationImpl {
	public int label2;
	public Object first;
	public Serializable second;
	public Object result;
	public int label;
	public final w_2 repository;

	public GetContinuation(w_2 repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return repository.g(null, null, this);
	}
}
