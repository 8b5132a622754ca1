/*
 * Resumable frame for the static ModelSyncer.syncModels, which takes the syncer and this frame and
 * resumes from label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public int label;
    public Object result;
    public final ModelSyncer modelSyncer;

    public QueryContinuation(ModelSyncer modelSyncer, ContinuationImpl continuation) {
        super(continuation);
        this.modelSyncer = modelSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit is set on resume, so syncModels reuses this frame.
        this.label = i | Integer.MIN_VALUE;
        return ModelSyncer.syncModels(this.modelSyncer, this);
    }
}
