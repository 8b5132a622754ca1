/*
 * Two decode pixel formats, with the first one as the default.
 */
package app.image.options;

public enum DecodeFormat {

    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
