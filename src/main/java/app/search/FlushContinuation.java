/*
 * Holds the paused state of ApiService.fetchGlobalSearch in nineteen object slots, three ints and
 * a flag, plus the step in label; invokeSuspend hands control back to the method with this frame.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

// Saved state of ApiService.fetchGlobalSearch between suspension points.
public final class FlushContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public HttpRequestBuilder L$13;
    public Object L$14;
    public Object L$15;
    public Object L$16;
    public Object L$17;
    public ApiService L$18;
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

    public FlushContinuation(ApiService apiService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchGlobalSearch it is being resumed with this frame, not
        // freshly called.
        this.label |= Integer.MIN_VALUE;
        // The three nulls leave the saved fields as the method's only source of inputs.
        return this.this$0.fetchGlobalSearch(null, null, null, this);
    }
}
