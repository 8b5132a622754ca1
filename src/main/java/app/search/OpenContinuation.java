package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

// Saved state of ApiService.postFormFieldsData between suspension points.
public final class OpenContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public HttpRequestBuilder L$14;
    public Object L$15;
    public Object L$16;
    public Object L$17;
    public Object L$18;
    public ApiService L$19;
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

    public OpenContinuation(ApiService apiService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells postFormFieldsData this is a resumption of this frame, not a new
        // call that needs its own continuation.
        this.label |= Integer.MIN_VALUE;
        // The three nulls are placeholders. The arguments are restored from the saved L$ fields
        // when the method resumes.
        return this.this$0.postFormFieldsData(null, null, null, this);
    }
}
