/*
 * Coroutine body that writes one key and value through its owner's channelDaoWrapper. It never
 * suspends and returns Unit. A failed resume result is rethrown by throwOnFailure before the
 * store, and an exception from store itself propagates out of the coroutine.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StorePathLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AttachmentViewModel owner;

    public final String key, value;

    public StorePathLambda(AttachmentViewModel _owner, String _key, String _value, Continuation _completion) {
        super(2, _completion);
        owner = _owner;
        key = _key;
        value = _value;
    }

    @Override
    public final Continuation create(Object _value, Continuation _completion) {
        // Makes a fresh copy for each run, keeping the same owner, key and value but binding the
        // new completion.
        return new StorePathLambda(owner, key, value, _completion);
    }

    @Override
    public final Object invoke(Object _scope, Object _completion) {
        return ((StorePathLambda) create((CoroutineScope) _scope, (Continuation) _completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _rawResult) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(_rawResult);
        owner.channelDaoWrapper.store(key, value);
        return Unit.INSTANCE;
    }
}
