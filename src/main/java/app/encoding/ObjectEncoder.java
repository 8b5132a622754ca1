/*
 * Subtype of Encoder2 that declares no members of its own.
 */
package app.encoding;

public interface ObjectEncoder extends Encoder2 {
}
