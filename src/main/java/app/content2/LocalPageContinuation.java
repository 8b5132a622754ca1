/*
 * Suspension frame for PageRepository.fetchPageFeed. It keeps the Retrofit response, the local
 * page type, two int and two object spills, the step and the resumed value. invokeSuspend
 * re-enters fetchPageFeed with 0, null and 0 in place of the arguments, passing this frame.
 */
package app.content2;

import app.model2.Page.Companion.PageLocalType;

public final class LocalPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public retrofit2.Response response;
    public int intSpill1;
    public int label;
    public Object spill1;
    public int intSpill2;
    public PageLocalType pageType;
    public Object spill2;
    public final PageRepository this$0;
    public Object result;

    public LocalPageContinuation(PageRepository pageRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPageFeed(0, null, 0, this);
    }
}
