/*
 * Keeps the resumable state of ArticleFragment.execute. On resume it records the result, flags the
 * label and calls execute again with a null first argument and itself.
 */
package app.fetch;

import continuations.BaseContinuation;

public final class LoadContinuation extends BaseContinuation {
    public final ArticleFragment fetcher;
    public Object result;
    public int label;

    public LoadContinuation(ArticleFragment fetcher, BaseContinuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return fetcher.execute(null, this);
    }
}
