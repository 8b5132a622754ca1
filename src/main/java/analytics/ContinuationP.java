/*
 * Suspension state for NotificationRepository.markAllAsClicked. When resumed, it puts the awaited
 * result into results, flags label through its sign bit so the method reuses this object, and
 * calls markAllAsClicked again.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class ContinuationP extends ContinuationImpl {
    public int label;
    public Object results;
    public final NotificationRepository repository;

    public ContinuationP(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.results = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.markAllAsClicked(this);
    }
}
