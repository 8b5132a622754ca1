/*
 * Defines a TimelineKey subtype and a shared LIKE_FILE constant whose entity type is "like.file".
 */
package app.serializers;

public final class FileLikeTarget extends TimelineKey {
    public static final FileLikeTarget LIKE_FILE = new FileLikeTarget("like.file");

    public FileLikeTarget(String entityType) {
        super(entityType);
    }
}
