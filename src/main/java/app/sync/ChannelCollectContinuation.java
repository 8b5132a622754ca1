package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;

/**
 * Frame for runSync; the resumed value is stored in value rather than result.
 */
public final class ChannelCollectContinuation extends ContinuationImpl {
    public Object saved;
    public ChannelIterator iterator;
    public String name;
    public int label;
    public Object result;
    public Object value;
    public final ModelSyncer modelSyncer;

    public ChannelCollectContinuation(ModelSyncer modelSyncer, ContinuationImpl continuation) {
        super(continuation);
        this.modelSyncer = modelSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // Null arguments are placeholders; runSync reads its state back from this frame.
        return this.modelSyncer.runSync(null, null, this);
    }
}
