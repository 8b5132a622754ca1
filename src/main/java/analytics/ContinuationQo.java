/*
 * Suspension state for BaseViewModel.save, which keeps locale, uuid and L$2 across the pause. On
 * resume the result goes into n, label gets its sign bit set to show that this is a resumption,
 * and save is called again with this object and null arguments.
 */
package analytics;

import app.analytics.dispatch.BaseViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationQo extends ContinuationImpl {
    public int label;
    public Object locale;
    public Object n;
    public final BaseViewModel this$0;
    public Object uuid;
    public Object L$2;

    public ContinuationQo(BaseViewModel baseViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, null, this);
    }
}
