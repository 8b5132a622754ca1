package app.encoding;

/**
 * Common base of the encoders that write one value: objects through a FieldWriter, scalars
 * through a ValueWriter.
 */
public interface Encoder2 {
}
