/*
 * Holds TimeTrackingRepository.syncEntries between suspension points, with uuid kept across the
 * pause. On resume it stores the outcome in results, flags label through its sign bit, and calls
 * syncEntries again with this continuation.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationZ extends ContinuationImpl {
    public int label;
    public Object uuid;
    public Object results;
    public final TimeTrackingRepository repository;

    public ContinuationZ(TimeTrackingRepository timeTrackingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = timeTrackingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.results = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncEntries(null, this);
    }
}
