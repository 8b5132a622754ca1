/*
 * Saved state for a suspended WikiAppViewModel.pollReload call; on resumption it stores the
 * result, sets the sign bit of resumeFlags, and re-enters pollReload with itself.
 */
package app.wiki;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WikiAppViewModel.pollReload.
final public class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final WikiAppViewModel viewModel;

    public ViewModelContinuation(WikiAppViewModel wikiAppViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = wikiAppViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.viewModel.pollReload(this);
    }
}
