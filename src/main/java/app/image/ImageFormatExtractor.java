package app.image;

import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.SignatureExtractor;
import app.text.PositionHolder;

/**
 * Extractor for single images, detected by file signature: PNG for kind 1, BMP otherwise.
 */
public final class ImageFormatExtractor implements Extractor {

    /**
     * Fixed at construction; only 1 is treated specially.
     */
    public final int kind;
    public final SignatureExtractor delegate;

    /**
     * Kind 1 selects the PNG signature; 0 and any other value fall back to BMP.
     */
    public ImageFormatExtractor(int kind) {
        // Dependent on the kind, we define the specific extractor 'delegate'
        this.kind = kind;
        switch (kind) {
            case 1: delegate = new SignatureExtractor(/* PNG */ 35152, 2, "image/png"); break;
            case 0: default: delegate = new SignatureExtractor(/* BMP */ 16973, 2, "image/bmp"); break;
        }
    }

    private void init() {
    }

    private void cleanup() {
    }

    /**
     * Each call goes to the one delegate chosen in the constructor, whatever the kind.
     */
    @Override
    public boolean sniff(ExtractorInput input) {
        switch (kind) {
            default: case 0: return delegate.sniff(input);
            case 1: return delegate.sniff(input);
        }
    }

    @Override
    public void setOutput(ExtractorOutput output) {
        switch (kind) {
            default: case 0: delegate.setOutput(output); break;
            case 1: delegate.setOutput(output); break;
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder out) {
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
