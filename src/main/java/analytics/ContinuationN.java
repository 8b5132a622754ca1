/*
 * Keeps NotificationRepository.hasUnseenNotifications suspended between steps. When the awaited
 * call completes, the outcome goes into results, label gets its sign bit set as the resume flag,
 * and the method is entered again with this object.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationN extends ContinuationImpl {
    public int label;
    public Object results;
    public final NotificationRepository repository;

    public ContinuationN(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.results = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasUnseenNotifications(this);
    }
}
