/*
 * Suspend lambda that tells the news view model's subscription tracker that the stored key was
 * cleared, calling cleared(key) once per run without suspending. create copies the host and key,
 * so every run reports the same key.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewModelCallJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final NewsViewModel host;
    public final String key;

    public ViewModelCallJob(NewsViewModel host,
                     String key, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not used; each copy shares the same view model and key.
        return new ViewModelCallJob(host, this.key, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewModelCallJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so cleared is not called in that case.
        ResultKt.throwOnFailure(o);
        this.host.subscriptionTracker.cleared(this.key);
        return Unit.INSTANCE;
    }
}
