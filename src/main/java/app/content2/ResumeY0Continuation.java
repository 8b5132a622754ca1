/*
 * Holds the suspended state of BlogArticleSource.fetchLatestArticles, with one saved object, and
 * re-enters that method on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended BlogArticleSource.fetchLatestArticles call.
public final class ResumeY0Continuation extends ContinuationImpl {
    public final BlogArticleSource owner;
    public Object result;
    public int suspendFlags;
    public Object savedA;

    public ResumeY0Continuation(BlogArticleSource owner, ContinuationImpl continuation) {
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
        return this.owner.fetchLatestArticles(this);
    }
}
