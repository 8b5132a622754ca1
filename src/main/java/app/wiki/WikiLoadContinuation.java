/*
 * Saved state for a suspended WikiAppRepository.fetchTotalCount call, holding the result, the
 * label, the query and the values kept across the suspension. On resumption it sets the label's
 * sign bit and calls fetchTotalCount again with null arguments and itself.
 */
package app.wiki;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WikiAppRepository.fetchTotalCount.
public final class WikiLoadContinuation extends ContinuationImpl {
    public String query;
    public Object result;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;
    public final WikiAppRepository owner;

    public WikiLoadContinuation(WikiAppRepository wikiAppRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wikiAppRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTotalCount(null, null, null, this);
    }
}
