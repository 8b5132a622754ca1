package app.serializers;

/**
 * Route key of the websocket messages that carry a notification; SocketRouteSerializer maps every
 * route mentioning "notification" to NOTIFICATION.
 */
public final class NotificationRoute extends TimelineKey {
    public static final NotificationRoute NOTIFICATION = new NotificationRoute("notification");

    public NotificationRoute(String entityType) {
        super(entityType);
    }
}
