/*
 * Contract for writing a model to a file using the given options.
 */
package app.image.options;

import java.io.File;

public interface Encoder2 {

    boolean encode(Object model, File outFile, Options options);
}
