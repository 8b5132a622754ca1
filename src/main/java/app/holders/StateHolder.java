package app.holders;

import scatter.IntObjectScatterMap;

/**
 * Holds one IntObjectScatterMap, created with each instance; the field is final and never
 * replaced.
 */
public final class StateHolder {
    public final IntObjectScatterMap state;

    {
        state = new IntObjectScatterMap();
    }
}
