/*
 * Defines a TimelineKey subtype and a shared REACTION_COMMENT constant whose entity type is
 * "reaction.comment".
 */
package app.serializers;

public final class ReactionCommentTarget extends TimelineKey {
    public static final ReactionCommentTarget REACTION_COMMENT = new ReactionCommentTarget("reaction.comment");

    public ReactionCommentTarget(String entityType) {
        super(entityType);
    }
}
