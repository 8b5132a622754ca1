/*
 * Decoder contract: handles says whether a model can be decoded with the given options, and decode
 * builds a holder at the requested size.
 */
package app.image.options;

import media.MediaItemHolder;

import java.io.IOException;

public interface ResourceDecoder {

    boolean handles(Object model, Options options) throws IOException;

    MediaItemHolder decode(Object model, int width, int height, Options options) throws IOException;
}
