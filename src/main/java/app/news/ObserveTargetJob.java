/*
 * Suspend lambda that starts observing updates for one comment target. When the target id is
 * non-blank, it builds a CommentQueryParams key from the content id, the target type value, the
 * target id and the destination. If the view model's pending map has no entry for that key, it
 * observes the subscription manager's LiveData for the key forever and records the observer under
 * the key. The map is the only guard against a second subscription for the same key.
 */
package app.news;

import app.sync.CommentQueryParams;
import app.sync.Destination;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import java.util.Map;

import androidx.lifecycle.Observer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveTargetJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final String targetId;
    public final String contentId;
    public final TargetTypeEnum targetType;
    public final Destination subscription;
    public final NewsViewModel repository;

    public ObserveTargetJob(String targetId,
                     String contentId, TargetTypeEnum targetType, Destination subscription,
                     NewsViewModel repository,
                     Continuation completion) {
        super(2, completion);
        this.targetId = targetId;
        this.contentId = contentId;
        this.targetType = targetType;
        this.subscription = subscription;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Destination subscription = this.subscription;
        NewsViewModel repository = this.repository;
        return new ObserveTargetJob(this.targetId, this.contentId, this.targetType, subscription, repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ObserveTargetJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        NewsViewModel repository = this.repository;
        // The map is read before the failure check and changed below, so all runs for one view
        // model share this single registry of key to observer.
        Map observers = repository.getPendingMap();
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        String targetId = this.targetId;
        // A null or blank id, such as "  ", skips everything, so nothing is observed or recorded.
        if(targetId!=null) {
            boolean blank = kotlin.text.StringsKt.isBlank(targetId);
            if (!blank) {
                // targetType is dereferenced without a null check, so it must be set whenever
                // targetId is non-blank.
                String typeValue = this.targetType.getValue();
                Destination subscription = this.subscription;
                // Whether two runs count as the same subscription depends on how
                // CommentQueryParams compares these four values.
                CommentQueryParams key = new CommentQueryParams(this.contentId, typeValue, targetId, subscription);
                // Subscribes once per query and remembers its observer.
                if (!observers.containsKey(key)) {
                    Observer existing = (Observer) observers.get(key);
                    if (existing == null) {
                        existing = new TargetEventObserver(repository);
                    }

                    Observer observer = existing;
                    // observeForever keeps the observer attached, whatever the lifecycle, until
                    // removeObserver is called for it.
                    repository.getWebSocketSubscriptionManager().getLiveData(key)
                            .observeForever(observer);
                    // Recording the key after subscribing makes later runs with an equal key skip,
                    // and keeps the observer reachable for later removal.
                    observers.put(key, observer);
                }

            }
        }

        return Unit.INSTANCE;
    }
}
