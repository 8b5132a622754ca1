package app.ui.attrs;

/**
 * Holds attribute resource ids; lookups by index depend on this order, so entries must stay
 * ascending and never be reordered.
 */
public abstract class AttrIds {
    // Attribute resource ids of a styleable, in ascending order.
    public static final int[] ids = {
            16842948,
            16842987,
            16842993,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969077,
            2130969263,
            2130969604,
            2130969693,
            2130969705
    };
}
