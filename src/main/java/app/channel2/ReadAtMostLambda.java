/*
 * Coroutine body that fills a SourceChannel's buffer until it holds at least minBytes readable
 * bytes, reading from the underlying channel as many times as needed. When the channel reports end
 * of input, either by returning -1 or by throwing EOFException, it closes the channel, completes
 * the job and stores a CloseToken as the state.
 */
package app.channel2;

import buffers.IdHolder;

import core.ResultKt;

import core.Unit;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineIntrinsics;

import io.ktor.utils.io.CloseToken;

import java.io.EOFException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspend.SuspendLambda;

public final class ReadAtMostLambda extends SuspendLambda implements Function2 {
    public final SourceChannel $channelState;
    public final int $minBytes;

    public ReadAtMostLambda(SourceChannel channelState, int minBytes, Continuation continuation) {
        super(2, continuation);
        this.$channelState = channelState;
        this.$minBytes = minBytes;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReadAtMostLambda lambda = (ReadAtMostLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReadAtMostLambda(this.$channelState, this.$minBytes, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        long readCount = 0L;
        // readCount starts at 0 so the loop runs while the buffer is short, and a negative count
        // ends it. For example, with minBytes 8 and 3 bytes buffered, it keeps reading until 8 or
        // more are present.
        while (IdHolder.readableBytes(this.$channelState.buffer) < this.$minBytes && readCount >= 0L) {
            // The count is preset to -1 so that a thrown EOFException counts the same as an
            // end-of-input return.
            readCount = -1L;
            try {
                // lets the EOFException of the Kotlin call be caught here
                if (false) {
                    throw (EOFException) null;
                }
                readCount = this.$channelState.channel.readAtMostTo(this.$channelState.buffer, Long.MAX_VALUE);
            } catch (EOFException unused) {
            }
        }
        // Only end of input leaves -1 here. A filled buffer leaves the last non-negative count, or
        // 0 if no read ran.
        if (readCount == -1L) {
            this.$channelState.channel.close();
            this.$channelState.job.complete();
            this.$channelState.state = new CloseToken(null);
        }
        return Unit.INSTANCE;
    }
}
