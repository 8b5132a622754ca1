/*
 * Resumable frame for ModelSyncer.receiveLoop, keeping the channel iterator and one saved value
 * between receives.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;

public final class ChannelLoopContinuation extends ContinuationImpl {
    public ChannelIterator iterator;
    public Object saved;
    public int label;
    public Object result;
    public final ModelSyncer modelSyncer;

    public ChannelLoopContinuation(ModelSyncer modelSyncer, ContinuationImpl continuation) {
        super(continuation);
        this.modelSyncer = modelSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // With the sign bit set, receiveLoop picks up at the stored label and reuses the saved
        // iterator instead of starting a new loop.
        this.label = i | Integer.MIN_VALUE;
        return this.modelSyncer.receiveLoop(this);
    }
}
