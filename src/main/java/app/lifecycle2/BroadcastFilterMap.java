/*
 * Passes a HashMap straight to the FileDao constructor, adding no behavior of its own.
 */
package app.lifecycle2;

import java.util.HashMap;

public final class BroadcastFilterMap extends FileDao {
    public BroadcastFilterMap(HashMap map) {
        super(map);
    }
}
