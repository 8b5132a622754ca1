/*
 * Orders items of a type chosen by kind: 8 compares IndexHolder by searchType index, and 14 and 15
 * compare previews by url. Other kinds throw IllegalArgumentException, and an object of the wrong
 * type throws ClassCastException.
 */
package app.chat.ui;


import app.globalsearch.model.IndexHolder;
import app.globalsearch.model.SearchType;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 8: {

                SearchType i1 = ((IndexHolder)a).searchType;
                // A missing searchType becomes null, and compareValues ranks null below any
                // number. For example, index 2 against null gives 1, so items without a type sort
                // first in ascending order.
                Integer n = i1 != null ? Integer.valueOf(i1.index) : null;

                SearchType i2 = ((IndexHolder)b).searchType;
                Integer n2 = i2 != null ? Integer.valueOf(i2.index) : null;

                return ComparisonsKt.compareValues(n, n2);
            }
            case 14:
                // Link previews by their url.
                return ComparisonsKt.compareValues(((com.quaranix.messenger.android.io.model.LinkPreviewResponse) a).getUrl(),
                        ((com.quaranix.messenger.android.io.model.LinkPreviewResponse) b).getUrl());
            case 15:
                // Video previews by their url.
                return ComparisonsKt.compareValues(((com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse) a).getUrl(),
                        ((com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse) b).getUrl());
            default:
                throw new IllegalArgumentException("ItemComparator kind " + kind);
        }
    }
}
