/*
 * Holds the suspended state of BlogArticleSource.fetchTrendingArticles and re-enters that method
 * on resume; it saves no locals besides the result.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended BlogArticleSource.fetchTrendingArticles call.
public final class ResumeZ0Continuation extends ContinuationImpl {
    public final BlogArticleSource owner;
    public int suspendFlags;
    public java.lang.Object result;

    public ResumeZ0Continuation(BlogArticleSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation as the only argument.
        return this.owner.fetchTrendingArticles(this);
    }
}
