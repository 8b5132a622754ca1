/*
 * Resumable frame for CapabilityCache.fetchPreviewStatus, keeping three saved locals, the label
 * and the resumed result.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CapabilityCacheContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public int label;
    public Object result;
    public final CapabilityCache capabilityCache;

    public CapabilityCacheContinuation(CapabilityCache capabilityCache, ContinuationImpl continuation) {
        super(continuation);
        this.capabilityCache = capabilityCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // The resumed call reads its state from this frame, which the sign bit on label flags as a
        // resumption.
        return this.capabilityCache.fetchPreviewStatus(null, null, this);
    }
}
