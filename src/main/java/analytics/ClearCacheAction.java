/*
 * Coroutine block that inserts a TimeTrackingEntity for the captured timestamp, with 0L and 0 in
 * its other two fields, through the repository's timeTrackingDao, and then completes with Unit.
 * create builds a fresh instance that carries the same repository and timestamp, and invoke runs
 * that instance straight away.
 */
package analytics;

import app.model2.TimeTrackingEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** @noinspection unused*/
public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeTrackingRepository this$0;
    public final long timestamp;

    public ClearCacheAction(TimeTrackingRepository timeTrackingRepository, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.this$0 = timeTrackingRepository;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheAction(this.this$0, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and is not used. Each call gets its own instance, so
        // separate runs share no state.
        return ((ClearCacheAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here and no row is inserted.
        ResultKt.throwOnFailure(obj);
        this.this$0.timeTrackingDao.insert(new TimeTrackingEntity(this.timestamp, 0L, 0));
        return Unit.INSTANCE;
    }
}
