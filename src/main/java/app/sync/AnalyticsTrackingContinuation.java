/*
 * Holds AnalyticsTrackingWorker.doTrackingWork's state across suspensions: two saved locals, the
 * resume label and the last resumed result.
 */
package app.sync;

import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyticsTrackingContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public int label;
    public Object result;
    public final AnalyticsTrackingWorker analyticsTrackingWorker;

    public AnalyticsTrackingContinuation(AnalyticsTrackingWorker analyticsTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.analyticsTrackingWorker = analyticsTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // With the sign bit set, doTrackingWork knows it is resuming and continues from this
        // frame's label.
        this.label = i | Integer.MIN_VALUE;
        return this.analyticsTrackingWorker.doTrackingWork(this);
    }
}
