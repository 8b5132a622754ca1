/*
 * Defines a TimelineKey subtype and a shared COMMENT constant whose entity type is "comment".
 */
package app.serializers;

public final class CommentTarget extends TimelineKey {
    public static final CommentTarget COMMENT = new CommentTarget("comment");

    public CommentTarget(String entityType) {
        super(entityType);
    }
}
