/*
 * Exposes the primary charset from CharsetConstants as one shared static constant.
 */
package charsets;

import java.nio.charset.Charset;

import text.CharsetConstants;

public abstract class Charsets {
    public static final Charset CHARSET = CharsetConstants.PRIMARY;

    static {
        Charset secondary = CharsetConstants.SECONDARY;
    }
}
