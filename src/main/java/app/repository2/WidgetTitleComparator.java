package app.repository2;

import java.util.Comparator;

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse;

/**
 * Mode 0 compares widgets by title, falling back to the name and then to an empty string.
 * Any other mode uses the delegate first and breaks ties with x1.H_2.W0 on the nodes' {@code c}.
 */
public final class WidgetTitleComparator implements Comparator {

    /**
     * Selects the comparison. Mode 0 compares display strings, and any other mode compares the
     * objects themselves.
     */
    public final int mode;

    public final Comparator delegate;

    public WidgetTitleComparator(final Comparator delegate, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                // read only for its side effect; the value is not used
                x1.C_2 companion = x1.H_2.T0;
                this.delegate = delegate;
                return;
            }
            default:
                this.delegate = delegate;
                return;
        }
    }

    @Override
    public int compare(final Object first, final Object second) {
        switch (mode) {
            case 0: {
                // Both arguments must be WidgetAppResponse in mode 0, otherwise the cast fails.
                WidgetAppResponse widget = (WidgetAppResponse) first;
                String s = widget.getTitle();
                if (s == null) {
                    s = widget.getName();
                }
                // With no title and no name the empty string is used, so such widgets never cause
                // a null comparison and all compare as equal to each other.
                if (s == null) {
                    s = "";
                }
                WidgetAppResponse widget2 = (WidgetAppResponse) second;
                String s2 = widget2.getTitle();
                if (s2 == null) {
                    s2 = widget2.getName();
                }
                if (s2 == null) {
                    s2 = "";
                }
                // The delegate decides the string order, for example case sensitivity.
                return this.delegate.compare(s, s2);
            }
            default: {
                // Objects that the delegate ranks equal are ordered by their c values. Both
                // arguments must be F1.p_2 for the tie-break to work.
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? x1.H_2.W0.compare(((F1.p_2) first).c, ((F1.p_2) second).c) : compare;
            }
        }
    }
}
