/*
 * Holds LikeRepository.likeItem between suspension points, keeping a TargetTypeEnum, a uuid string
 * and a url across the pause. invokeSuspend stores the resumed result in type, flags label with
 * its sign bit, and re-enters likeItem with this continuation.
 */
package analytics;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetContinuationJ extends ContinuationImpl {
    public int label;
    public final LikeRepository this$0;
    public Object type;
    public TargetTypeEnum targetType;
    public String uuid;
    public Object url;

    public TargetContinuationJ(LikeRepository likeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.type = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.likeItem(null, null, null, this);
    }
}
