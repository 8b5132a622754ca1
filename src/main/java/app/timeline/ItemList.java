package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList {
    public static final int EMPTY_FIELD = 0;
    public final String name;
    public final List entries;

    static {
        // builds an empty list at class load; the result is not kept
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ItemList(String str, List list) {
        this.name = str;
        this.entries = list;
    }
}
