/*
 * Coroutine body that starts watching one attachment's transfer status for an audio message
 * holder. It asks the holder's file transfer manager for a LiveData of that status and registers
 * the holder's state observer on it under the holder's lifecycle owner. It then stores the
 * LiveData back on the holder. It never suspends, so it finishes in one step.
 */
package app.chat2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model2.Attachment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioMessageViewHolder controller;

    public final Attachment message;

    public ObserveMessageLambda(AudioMessageViewHolder _controller, Attachment _message, Continuation _completion) {
        super(2, _completion);
        controller = _controller;
        message = _message;
    }

    @Override
    public final Continuation create(Object _value, Continuation _completion) {
        // Each run gets a fresh instance bound to the new completion, carrying the same holder and
        // attachment.
        return new ObserveMessageLambda(controller, message, _completion);
    }

    @Override
    public final Object invoke(Object _scope, Object _completion) {
        return ((ObserveMessageLambda) create((CoroutineScope) _scope, (Continuation) _completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _rawResult) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(_rawResult);
        AudioMessageViewHolder owner = controller;
        LiveData transferState = owner.fileTransferManager.transferStatus(message);
        LifecycleOwner lifecycleOwner = owner.lifecycleOwner;
        Observer stateObserver = owner.stateObserver;
        // LiveData.observe throws when called off the main thread, so this coroutine must be
        // dispatched there.
        transferState.observe(lifecycleOwner, stateObserver);
        owner.stateLiveData = transferState;
        return Unit.INSTANCE;
    }
}
