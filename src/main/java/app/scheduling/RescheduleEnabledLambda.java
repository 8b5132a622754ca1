/*
 * Kotlin suspend lambda that takes a Boolean and enables or disables the RescheduleReceiver
 * component of the stored Context to match. create copies the Boolean into a fresh instance bound
 * to the caller's continuation. invoke runs that instance at once, and invokeSuspend does the work
 * without suspending.
 */
package app.scheduling;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.jvm.functions.Function2;

public final class RescheduleEnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final Context context;

    public RescheduleEnabledLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RescheduleEnabledLambda lambda = new RescheduleEnabledLambda(this.context, continuation);
        // Each call gets its own instance, so one call's flag cannot leak into another.
        lambda.enabled = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RescheduleEnabledLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the continuation resumed with a failure, before the component is touched.
        ResultKt.throwOnFailure(obj);
        androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(this.context, RescheduleReceiver.class, this.enabled);
        return Unit.INSTANCE;
    }
}
