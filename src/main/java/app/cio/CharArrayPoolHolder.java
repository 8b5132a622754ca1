/*
 * Chooses one shared AppInfo pool when the class loads: AboutScreenBindingBase if pooling is
 * disabled, otherwise SendBlock(4096, 0).
 */
package app.cio;

import pool.AppInfo;

public abstract class CharArrayPoolHolder {

    public static final AppInfo pool;

    // Pooling can be switched off through the ktor.internal.cio.disable.chararray.pooling system property.
    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        // Only a case-insensitive "true" disables pooling; an absent or any other value keeps it
        // on.
        boolean disabled = property != null ? Boolean.parseBoolean(property) : false;
        if (disabled) {
            pool = new AboutScreenBindingBase();
        } else {
            pool = new SendBlock(4096, 0);
        }
    }
}
