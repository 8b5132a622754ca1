/*
 * Typed write calls keyed by a FieldDescriptor; each returns a FieldWriter so writes can be
 * chained, and any may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeInt(FieldDescriptor descriptor, int value) throws IOException;

    FieldWriter writeLong(FieldDescriptor descriptor, long value) throws IOException;

    FieldWriter writeBoolean(FieldDescriptor descriptor, boolean value) throws IOException;

    FieldWriter writeDouble(FieldDescriptor descriptor, double value) throws IOException;

    FieldWriter writeObject(FieldDescriptor descriptor, Object value) throws IOException;
}
