/*
 * Defines a TimelineKey subtype and a shared MESSAGING constant whose entity type is "messaging".
 */
package app.serializers;

public final class MessagingTarget extends TimelineKey {
    public static final MessagingTarget MESSAGING = new MessagingTarget("messaging");

    public MessagingTarget(String entityType) {
        super(entityType);
    }
}
