/*
 * Extends Encoder2 without adding any members of its own.
 */
package app.encoding;

public interface ScalarEncoder extends Encoder2 {
}
