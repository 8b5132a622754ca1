/*
 * Encoder that also reports an encode strategy for the given options.
 */
package app.image.options;

public interface ResourceEncoder extends Encoder2 {

    int getEncodeStrategy(Options options);
}
