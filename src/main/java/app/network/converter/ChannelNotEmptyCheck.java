/*
 * A two-argument suspend function that reports, as a boxed Boolean, whether there is anything to
 * handle. The answer is true when the bound first argument is non-null, or failing that when
 * channel.h() returns true. create binds that argument into value on a fresh instance, and invoke
 * runs it at once without suspending.
 */
package app.network.converter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ChannelNotEmptyCheck extends SuspendLambda
    implements Function2
{

    public final ByteReadChannel channel;
    public Object value;

    public ChannelNotEmptyCheck(ByteReadChannel bytereadchannel, Continuation continuation)
    {
        super(2, continuation);
        channel = bytereadchannel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        ChannelNotEmptyCheck channelnotemptycheck = new ChannelNotEmptyCheck(channel, continuation);
        channelnotemptycheck.value = obj;
        return channelnotemptycheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((ChannelNotEmptyCheck)create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result is a failure; otherwise obj plays no part in the answer.
        ResultKt.throwOnFailure(obj);
        // The check short-circuits, so channel.h() is called only when value is null.
        return Boxing.boxBoolean(value != null || channel.h());
    }
}
