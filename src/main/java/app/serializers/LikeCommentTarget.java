/*
 * Defines a TimelineKey subtype and a shared LIKE_COMMENT constant whose entity type is
 * "like.comment".
 */
package app.serializers;

public final class LikeCommentTarget extends TimelineKey {
    public static final LikeCommentTarget LIKE_COMMENT = new LikeCommentTarget("like.comment");

    public LikeCommentTarget(String entityType) {
        super(entityType);
    }
}
