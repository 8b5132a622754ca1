/*
 * Carries the state of BaseViewModel.refresh across a suspension, with n and uuid as storage.
 * invokeSuspend saves the resumed value in n, sets the sign bit of label to mark the resumption,
 * and calls refresh again with this object.
 */
package analytics;

import app.analytics.dispatch.BaseViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationOo extends ContinuationImpl {
    public int label;
    public Object n;
    public final BaseViewModel this$0;
    public Object uuid;

    public ContinuationOo(BaseViewModel baseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, this);
    }
}
