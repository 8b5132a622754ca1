/*
 * Coroutine body that inserts a pinned row into the fragment's pinned DAO for each label in its
 * list, passing 1 alongside each label. A null list inserts nothing. It never suspends:
 * invokeSuspend runs straight through and returns Unit. Each invoke builds a fresh copy through
 * create, carrying the same list and fragment.
 */
package app.channels.ui;

import app.model2.ChannelPinned;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ItemsSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<String> $channelLabel;
    public final ChannelFragment this$0;

    public ItemsSuspendLambda(List<String> list, ChannelFragment channelFragment, Continuation continuation) {
        super(2, continuation);
        this.$channelLabel = list;
        this.this$0 = channelFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ItemsSuspendLambda(this.$channelLabel, this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ItemsSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before any insert runs.
        ResultKt.throwOnFailure(obj);
        List<String> list = this.$channelLabel;
        ChannelFragment channelFragment = this.this$0;
        if (list != null) {
            for (String str : list) {
                // Rows go in one at a time in list order, each as a separate DAO call, so a
                // duplicated label is inserted twice.
                channelFragment.repository.pinnedDao().insert(new ChannelPinned(str, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
