/*
 * Keeps NotificationRepository.markNotificationAsClicked suspended, with uuid kept across the
 * pause. invokeSuspend saves the outcome in n, flags label with its sign bit, and re-enters the
 * method with this object rather than the original argument.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationR extends ContinuationImpl {
    public int label;
    public Object uuid;
    public Object n;
    public final NotificationRepository repository;

    public ContinuationR(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.markNotificationAsClicked(null, this);
    }
}
