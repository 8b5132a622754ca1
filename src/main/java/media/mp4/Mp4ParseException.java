/*
 * Checked exception with only the implicit no-argument constructor, so its message is null.
 */
package media.mp4;

public final class Mp4ParseException extends Exception {
}
