/*
 * Saves a suspended stream copy between resumptions: the bytes copied so far, the source channel,
 * the output stream and the resume label.
 */
package app.channel2;

import kotlin.coroutines.Continuation;

import io.ktor.utils.io.ByteReadChannel;

import java.io.OutputStream;

import streams.ChipSection;

import suspend.ContinuationImpl;

public final class CopyToStreamContinuation extends ContinuationImpl {
    public long copied;
    public Object result;
    public int label;
    public ByteReadChannel channel;
    public OutputStream output;

    public CopyToStreamContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this frame as a resumption when copyTo is re-entered with it
        // and null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChipSection.copyTo(null, null, 0L, this);
    }
}
