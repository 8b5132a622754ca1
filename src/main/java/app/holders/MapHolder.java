/*
 * Wraps one raw HashMap, created empty in an instance initializer and exposed as a final field.
 */
package app.holders;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    {
        map = new HashMap<>();
    }
}
