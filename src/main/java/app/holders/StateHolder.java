/*
 * Wraps one MutableIntObjectMap, created empty in an instance initializer and exposed as a final
 * field.
 */
package app.holders;

import androidx.collection.MutableIntObjectMap;

public final class StateHolder {
    public final MutableIntObjectMap state;

    {
        state = new MutableIntObjectMap();
    }
}
