/*
 * Holds the resume state of NewsFeedsFragment.waitForTabs along with a position field; on resume
 * it stores the result and re-enters waitForTabs with itself.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment;

public final class NewsFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public int position;
    public Object result;
    public final NewsFeedsFragment fragment;

    public NewsFragmentContinuation(NewsFeedsFragment newsFeedsFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = newsFeedsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return NewsFeedsFragment.waitForTabs(this.fragment, this);
    }
}
