/*
 * Resumption frame for ApiService.fetchSingleTypedGlobalSearch: locals live in the L$, I$ and Z$
 * fields, with one KSerializer, one HttpRequestBuilder and one ApiService slot typed, and label
 * holds the step reached.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.serialization.KSerializer;

import io.ktor.client.request.HttpRequestBuilder;

// Saved state of ApiService.fetchSingleTypedGlobalSearch between suspension points.
public final class DecodeContinuation extends ContinuationImpl {
    public Object L$0;
    public KSerializer L$1;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public Object L$14;
    public HttpRequestBuilder L$15;
    public Object L$16;
    public Object L$17;
    public Object L$18;
    public Object L$19;
    public Object L$2;
    public ApiService L$20;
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
    public int I$3;
    public int I$4;
    public boolean Z$0;
    public int label;
    public Object result;
    public final ApiService this$0;

    public DecodeContinuation(ApiService apiService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the awaited value or failure where the method reads it after resuming.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every parameter is null or 0, so on this path the method can draw its inputs only from
        // this object's saved fields.
        return this.this$0.fetchSingleTypedGlobalSearch(null, null, 0, 0, null, null, null, this);
    }
}
