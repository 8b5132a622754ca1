/*
 * Resumption frame for BookmarksViewModel.updateEmptyState: invokeSuspend stores the delivered
 * result, sets the sign bit of label as the resume marker and calls updateEmptyState again with
 * owner and this frame.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
	public int label;
	public final BookmarksViewModel owner;
	public Object result;

	public InvokeContinuation(BookmarksViewModel owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return BookmarksViewModel.updateEmptyState(owner, this);
	}
}
