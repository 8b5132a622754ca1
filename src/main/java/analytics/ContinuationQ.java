/*
 * Holds NotificationRepository.markAllAsSeen between suspension points. invokeSuspend stores the
 * result in results, sets the sign bit of label as the resume flag, and re-enters markAllAsSeen
 * with this continuation.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationQ extends ContinuationImpl {
    public int label;
    public Object results;
    public final NotificationRepository repository;

    public ContinuationQ(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.results = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.markAllAsSeen(this);
    }
}
