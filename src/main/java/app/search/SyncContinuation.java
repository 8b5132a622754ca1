/*
 * Frame that carries ApiService.getFormFields across suspensions: locals go in the L$, I$ and Z$
 * fields, the step in label, and invokeSuspend re-enters the method once the awaited operation
 * completes.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

// Saved state of ApiService.getFormFields between suspension points.
public final class SyncContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Object L$11;
    public HttpRequestBuilder L$12;
    public Object L$13;
    public Object L$14;
    public Object L$15;
    public Object L$16;
    public ApiService L$17;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final ApiService this$0;

    public SyncContinuation(ApiService apiService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit set, getFormFields knows to continue this frame instead of creating one
        // around it.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the saved fields are the only inputs on resume.
        return this.this$0.getFormFields(null, null, this);
    }
}
