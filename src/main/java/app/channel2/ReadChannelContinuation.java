/*
 * Saves the state of a suspended SourceChannel.read call, meaning the minimum byte count and the
 * resume label, and re-enters read with itself when resumed.
 */
package app.channel2;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

public final class ReadChannelContinuation extends ContinuationImpl {
    public int label;
    public int minBytes;
    public Object result;
    public final SourceChannel $channelState;

    public ReadChannelContinuation(SourceChannel channelState, Continuation completion) {
        super(completion);
        this.$channelState = channelState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the re-entry as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        int i = 0;
        return this.$channelState.read(i, this);
    }
}
