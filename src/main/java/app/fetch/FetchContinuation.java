/*
 * Holds the suspended state of ArticleFragment.fetch so the call can resume. The fields keep
 * locals and the step label across a suspension, and invokeSuspend re-enters fetch with this
 * object.
 */
package app.fetch;

import continuations.BaseContinuation;

import fetching.FetchRequest;

public final class FetchContinuation extends BaseContinuation {
    public final ArticleFragment owner;
    public Object data;
    public int label;
    public Object result;
    public FetchRequest request;
    public ArticleFragment fetcher;

    public FetchContinuation(ArticleFragment owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value where fetch reads it back.
        this.result = obj;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
