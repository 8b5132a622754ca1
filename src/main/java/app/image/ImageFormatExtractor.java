/*
 * Adapts a media3 SingleSampleExtractor to the Extractor interface for one image type fixed at
 * construction. The constructor picks the delegate's file signature, signature length and MIME
 * type from kind. Then sniff, init, read and seek pass their arguments and results through to that
 * delegate unchanged, so the call order the extractor needs (sniff, init, repeated read, seek) is
 * the delegate's own.
 */
package app.image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Extractor for single images, detected by file signature: PNG for kind 1, BMP otherwise.
 */
public final class ImageFormatExtractor implements Extractor {

    public final int kind;
    public final SingleSampleExtractor delegate;

    public ImageFormatExtractor(int kind) {
        // Dependent on the kind, we define the specific extractor 'delegate'
        this.kind = kind;
        // Kind 1 gets the image/png delegate. Kind 0 and every other value, such as 7 or -1, fall
        // through to the image/bmp delegate, and both delegates check a two-byte signature.
        switch (kind) {
            case 1: delegate = new SingleSampleExtractor(/* PNG */ 35152, 2, "image/png"); break;
            case 0: default: delegate = new SingleSampleExtractor(/* BMP */ 16973, 2, "image/bmp"); break;
        }
    }

    private void init() {
    }

    private void cleanup() {
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Both branches call the same delegate, so the result depends only on which delegate the
        // constructor chose.
        switch (kind) {
            default: case 0: return delegate.sniff(input);
            case 1: return delegate.sniff(input);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (kind) {
            default: case 0: delegate.init(output); break;
            case 1: delegate.init(output); break;
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder out) throws IOException {
        switch (kind) {
            default: case 0: return delegate.read(input, out);
            case 1: return delegate.read(input, out);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (kind) {
            default: case 0: delegate.seek(position, timeUs); break;
            case 1: delegate.seek(position, timeUs); break;
        }
    }

    @Override
    public void release() {
        int kind = this.kind;
    }
}
