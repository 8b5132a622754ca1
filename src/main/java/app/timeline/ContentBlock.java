/*
 * Immutable holder pairing a value range, an item list, span metadata and a label, with public
 * fields set once in the constructor.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentBlock {
    public static final int DEFAULT_INDEX = 0;
    public final List items;
    public final String label;
    public final SpanHolder meta;
    public final ValueRange range;

    static {
        // builds an empty list at class load; the result is not kept
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ContentBlock(ValueRange valueRange, List list, SpanHolder spanHolder, String str) {
        this.range = valueRange;
        // The list is stored by reference, so later changes made by the caller show here.
        this.items = list;
        this.meta = spanHolder;
        this.label = str;
    }
}
