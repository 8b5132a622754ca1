package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete media item binding with no bound expressions.
 */
public final class ItemMediaBindingImpl extends ItemMediaBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five ids map to slots 1 to 5, matching the five view fields in constructor order.
        sViewsWithIds.put(2131362273, 1);
        sViewsWithIds.put(2131362504, 2);
        sViewsWithIds.put(2131362510, 3);
        sViewsWithIds.put(2131361940, 4);
        sViewsWithIds.put(2131362850, 5);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // No expressions exist, so rebinding only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // One bit is enough because nothing is observed.
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields; change notifications never mark this binding dirty.
        return false;
    }

    public ItemMediaBindingImpl(F2.c_2 bindingComponent, View root, MaterialTextView title,
            ConstraintLayout container, ImageView icon, MaterialTextView subtitle, ImageView badge) {
        super(bindingComponent, root, title, container, icon, subtitle, badge);
    }
}
