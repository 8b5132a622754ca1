/*
 * Suspension state for LikeRepository.dislikeItem, with a TargetTypeEnum, a uuid string, a url and
 * L$1 kept across the pause. On resume the result goes into type, label gets its sign bit set, and
 * dislikeItem is called again with this object.
 */
package analytics;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetContinuation extends ContinuationImpl {
    public int label;
    public final LikeRepository this$0;
    public Object type;
    public TargetTypeEnum targetType;
    public String uuid;
    public Object url;
    public Object L$1;

    public TargetContinuation(LikeRepository likeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.type = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dislikeItem(null, null, null, null, this);
    }
}
