package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Binding with no variables; four card views at tags 1 to 4.
 */
public final class CardItemBindingImpl extends CardItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363555, 1);
        sViewsWithIds.put(2131363554, 2);
        sViewsWithIds.put(2131363556, 3);
        sViewsWithIds.put(2131363553, 4);
    }
    public long mDirtyFlags;

    public CardItemBindingImpl(F2.c_2 bindingComponent, View root, CardView cardView, TextView cardTitle,
            AppCompatImageView cardIcon, TextView cardSubtitle) {
        super(bindingComponent, root, cardView, cardTitle, cardIcon, cardSubtitle);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x1 is the only flag and requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Flags are set before S so the scheduled pass finds work.
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields; field changes never ask for a rebind.
        return false;
    }

    @Override
    public final void H() {
        // No expressions to run; the pass just clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
