/*
 * Suspension state for NotificationRepository.loadNotificationsPage, which keeps a refresh flag
 * and a ClickHandler across the pause. On resume it stores the result in results, flags label and
 * re-enters the method with this object.
 */
package analytics;

import callback.ClickHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO extends ContinuationImpl {
    public boolean refresh;
    public int label;
    public ClickHandler name;
    public final NotificationRepository repository;
    public Object results;

    public ContinuationO(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.results = obj;
        this.label |= Integer.MIN_VALUE;
        // The 0, false and null passed here are not the real arguments; the flagged label tells
        // the method to resume from its saved step.
        return this.repository.loadNotificationsPage(0, false, null, this);
    }
}
