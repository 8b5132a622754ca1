/*
 * Suspension state for TimeTrackingRepository.loadEntries. When the awaited call returns, its
 * result is kept in log, the sign bit of label is set as the resume flag, and loadEntries is
 * entered again with this object.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationY extends ContinuationImpl {
    public int label;
    public Object log;
    public final TimeTrackingRepository this$0;

    public ContinuationY(TimeTrackingRepository timeTrackingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timeTrackingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.log = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEntries(this);
    }
}
