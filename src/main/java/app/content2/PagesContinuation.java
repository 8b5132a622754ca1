package app.content2;

import java.util.ArrayList;

/**
 * Suspend frame for fetchSubscribedPages. It keeps the partly built page list and the API response
 * across suspensions.
 */
public final class PagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ArrayList pages;
    public Object result;
    public retrofit2.Response state;
    public final PageRepository this$0;

    public PagesContinuation(PageRepository pageRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchSubscribedPages reuses the pages and state already
        // saved.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSubscribedPages(this);
    }
}
