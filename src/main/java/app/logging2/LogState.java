/*
 * Holds a volatile log level and a list of entries shared across threads. getLevel and minSeverity
 * both return that same level.
 */
package app.logging2;

import java.util.List;

public final class LogState {

    public volatile LogLevel2 level;
    public volatile List entries;


    public final LogLevel2 getLevel() {
        return level;
    }

    public final LogLevel2 minSeverity() {
        return level;
    }
}
