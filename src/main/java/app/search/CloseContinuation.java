/*
 * Lets the suspending ApiService.fetchKudosCategories resume mid-way: the method keeps its locals
 * in the L$, I$ and Z$ fields and its step in label, and invokeSuspend re-enters it with this
 * object once awaited work completes.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

// Saved state of ApiService.fetchKudosCategories between suspension points.
public final class CloseContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public Object L$14;
    public ApiService L$15;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public HttpRequestBuilder L$8;
    public Object L$9;
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final ApiService this$0;

    public CloseContinuation(ApiService apiService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption, so the method reuses this frame rather than
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchKudosCategories(this);
    }
}
