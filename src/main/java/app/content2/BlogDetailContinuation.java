/*
 * Saved state for BlogArticleSource.applyTranslationFlags, keeping the BlogItemDetailResponse
 * across a suspension. invokeSuspend stores the resumed value, sets the label's sign bit and calls
 * that method again with null as its argument and this object as continuation.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlogDetailContinuation extends ContinuationImpl {

    public int label;
    public BlogItemDetailResponse savedResponse;
    public Object result;
    public final BlogArticleSource source;

    public BlogDetailContinuation(BlogArticleSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.source.applyTranslationFlags(null, this);
    }
}
