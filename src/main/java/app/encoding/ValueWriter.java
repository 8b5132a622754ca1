/*
 * Writes unkeyed string or boolean values, returning a writer for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
