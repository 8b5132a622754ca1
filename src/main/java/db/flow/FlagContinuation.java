/*
 * Resumption frame for repository.f: invokeSuspend saves the result, ORs Integer.MIN_VALUE into
 * label and calls f(false, this). The owner, flag and account fields are mutable and not assigned
 * here.
 */
package db.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import db.flow.i_2;
import db.flow.w_2;

public final class FlagContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public w_2 owner;
	public boolean flag;
	public i_2 account;
	public final w_2 repository;

	public FlagContinuation(w_2 repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return repository.f(false, this);
	}
}
