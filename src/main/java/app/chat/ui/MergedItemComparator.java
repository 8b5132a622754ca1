/*
 * Orders pairs of items in one of many ways, chosen by the kind fixed at construction. Every case
 * casts both operands to the type that kind expects, so sorting a list of mixed or wrong types
 * throws ClassCastException. Most kinds take one key from each item, such as a name, position,
 * order or index, and pass both keys to Pd.a_2.compareValues. The rest compute the result
 * directly, as an int difference, a float comparison or a multi-step tie-break.
 */
package app.chat.ui;

import android.view.View;

import app.globalsearch.model.IndexHolder;
import app.globalsearch.model.SearchType;
import app.model2.Channel;
import rows.RowInfo;
import com.quaranix.messenger.android.io.model.LinkPreviewResponse;
import com.quaranix.messenger.android.io.model.receive.FieldResponse;
import com.quaranix.messenger.android.io.model.receive.SectionResponse;
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse;
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse;
import sorting.SortItem;
import sorting.SortKey;
import values.KeyedValue;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Kinds of ItemComparator, an R8-merged comparator class, that no file of the tree creates (all but 8).
 * They go back into ItemComparator as a creating site comes in.
 */
public final class MergedItemComparator implements Comparator<Object> {
    /**
     * The kind picks the switch case and is never changed after construction, so each instance
     * keeps a single ordering.
     */
    public final int kind;

    public MergedItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Any kind not listed, including a negative one, falls to the default case, which compares
        // VideoPreviewResponse positions.
        switch (kind) {
            case 0:
                return Pd.a_2.compareValues(((SegmentsItemResponse)a).getName(), ((SegmentsItemResponse)b).getName());
            case 1:
                return Pd.a_2.compareValues((Integer)((Map.Entry)a).getKey(), (Integer)((Map.Entry)b).getKey());
            case 2:
                return Pd.a_2.compareValues((Integer)((Map.Entry)a).getKey(), (Integer)((Map.Entry)b).getKey());
            case 3:
                return Pd.a_2.compareValues(((SortItem)a).sortKey, ((SortItem)b).sortKey);
            case 4:
                return Pd.a_2.compareValues(((SortKey)a).value, ((SortKey)b).value);
            case 5:
                return Pd.a_2.compareValues(((SectionResponse)a).getSortOrder(), ((SectionResponse)b).getSortOrder());
            case 6:
                return Pd.a_2.compareValues(((FieldResponse)a).getOrder(), ((FieldResponse)b).getOrder());
            case 7:
                return Pd.a_2.compareValues(((SearchType)a).index, ((SearchType)b).index);
            case 8: {

                SearchType i1 = ((IndexHolder)a).searchType;
                // A null searchType gives a null key. That null is passed on to compareValues
                // instead of defaulting to a number.
                Integer n = i1 != null ? Integer.valueOf(i1.index) : null;

                SearchType i2 = ((IndexHolder)b).searchType;
                Integer n2 = i2 != null ? Integer.valueOf(i2.index) : null;

                return Pd.a_2.compareValues(n, n2);
            }
            case 9: {
                int[] arr1 = (int[])a;
                int[] arr2 = (int[])b;
                // The sign of the difference of the first elements decides the order. [3] against
                // [5] gives -2, so [3] sorts first.
                return arr1[0] - arr2[0];
            }
            case 10: {
                RowInfo i1 = (RowInfo)a;
                RowInfo i2 = (RowInfo)b;
                // The smaller index sorts first. Case 11 does the same with view tops, so views
                // higher on screen come earlier.
                return i1.index - i2.index;
            }
            case 11: {
                View v1 = (View)a;
                View v2 = (View)b;
                return v1.getTop() - v2.getTop();
            }
            case 12: {
                // newest first: the second item's value is compared against the first's

                Long _u1 = ((Channel)b).updated;
                // A channel whose updated value is null counts as timestamp 0.
                long l1 = _u1 != null ? _u1 : 0L;

                Long _u2 = ((Channel)a).updated;
                long l2 = _u2 != null ? _u2 : 0L;

                return Pd.a_2.compareValues(l1, (long)l2);
            }
            case 13: {
                // higher elevation first
                View v1 = (View)a;
                View v2 = (View)b;
                WeakHashMap map = app.iter.N_2.a;

                float g1 = app.iter.E_2.g(v1);

                float g2 = app.iter.E_2.g(v2);

                // For 8f against 2f the result is -1, so the first view goes ahead. Equal values
                // return 0 and keep their relative order in a stable sort.
                if (g1 > g2) {
                    return -1;
                }
                return g1 < g2 ? 1 : 0;
            }
            case 14:
                return Pd.a_2.compareValues(((LinkPreviewResponse)a).getPosition(), ((LinkPreviewResponse)b).getPosition());
            case 15:
                return Pd.a_2.compareValues(((VideoPreviewResponse)a).getPosition(), ((VideoPreviewResponse)b).getPosition());
            case 16:
                return Pd.a_2.compareValues(((LinkPreviewResponse)a).getPosition(), ((LinkPreviewResponse)b).getPosition());
            case 17:
                return Pd.a_2.compareValues(((VideoPreviewResponse)a).getPosition(), ((VideoPreviewResponse)b).getPosition());
            case 18:
                return Pd.a_2.compareValues(((KeyedValue)a).key, ((KeyedValue)b).key);
            case 19:
                return Pd.a_2.compareValues(((LinkPreviewResponse)a).getPosition(), ((LinkPreviewResponse)b).getPosition());
            case 20:
                return Pd.a_2.compareValues(((VideoPreviewResponse)a).getPosition(), ((VideoPreviewResponse)b).getPosition());
            case 21:
                return Pd.a_2.compareValues(((LinkPreviewResponse)a).getPosition(), ((LinkPreviewResponse)b).getPosition());
            case 22:
                return Pd.a_2.compareValues(((VideoPreviewResponse)a).getPosition(), ((VideoPreviewResponse)b).getPosition());
            case 23: {
                v4.l ri1 = (v4.l)a;
                v4.l ri2 = (v4.l)b;
                // The smaller a sorts first, decided by the sign of the difference.
                return ri1.a - ri2.a;
            }
            case 24: {
                v4.p_2 lp1 = (v4.p_2)a;
                v4.p_2 lp2 = (v4.p_2)b;

                boolean has1 = lp1.d != null;
                boolean has2 = lp2.d != null;

                // entries with a RecyclerView come first
                if (has1 != has2) {
                    return (has1) ? -1 : 1;
                }

                // When both a flags match, the larger b comes first: b of 7 against 4 gives -3, so
                // lp1 leads. If b ties, the smaller c comes first, and full ties return 0. When
                // the flags differ, the item whose a is true comes first.
                if (lp1.a == lp2.a) {
                    int diff = lp2.b - lp1.b;
                    if (diff != 0) return diff;
                    diff = lp1.c - lp2.c;
                    if (diff != 0) return diff;
                    return 0;
                }

                return (lp1.a) ? -1 : 1;
            }
            case 25:
                return Pd.a_2.compareValues(((LinkPreviewResponse)a).getPosition(), ((LinkPreviewResponse)b).getPosition());
            default:
                return Pd.a_2.compareValues(((VideoPreviewResponse)a).getPosition(), ((VideoPreviewResponse)b).getPosition());
        }
    }
}
