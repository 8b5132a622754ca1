/*
 * Suspension state for LikeRepository.fetchLikes, with a LikeTarget kept in uuid. On resume it
 * stores the result, sets the sign bit of label to mark the resumption, and re-enters fetchLikes
 * with this object in place of its real arguments.
 */
package analytics;

import app.model2.LikeTarget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public int label;
    public final LikeRepository this$0;
    public LikeTarget uuid;
    public Object result;

    public DownloadContinuation(LikeRepository likeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLikes(false, null, 0, this);
    }
}
