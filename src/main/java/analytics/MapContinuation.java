/*
 * Holds LikeRepository.fetchReactions between suspension points, keeping a HashMap and two other
 * values across the pause. When resumed, it puts the result into result, flags label with its sign
 * bit, and calls fetchReactions again with this object.
 */
package analytics;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public int label;
    public final LikeRepository this$0;
    public HashMap types;
    public Object result;
    public Object uriMatcher;
    public Object uuid;

    public MapContinuation(LikeRepository likeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReactions(null, null, null, this);
    }
}
