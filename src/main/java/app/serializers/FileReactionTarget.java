/*
 * Defines a TimelineKey subtype and a shared REACTION_FILE constant whose entity type is
 * "reaction.file".
 */
package app.serializers;

public final class FileReactionTarget extends TimelineKey {
    public static final FileReactionTarget REACTION_FILE = new FileReactionTarget("reaction.file");

    public FileReactionTarget(String entityType) {
        super(entityType);
    }
}
