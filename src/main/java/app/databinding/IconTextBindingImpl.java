/*
 * Concrete binding for layout item_targets_bottom_sheet, an icon and a text under a
 * ConstraintLayout root, with no variables or included layouts. create maps the three slots,
 * clears the root's tag, attaches the binding to the root and forces a first rebind. After that
 * the dirty flag only records whether this rebind is still pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class IconTextBindingImpl extends ItemTargetsBottomSheetBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in create, then to 1 by invalidateAll, and back to 0 in executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_icon, 1);
        // Slot 2 is cast to TextView in create, so the view with this id must be a TextView.
        sViewsWithIds.put(2131362673, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, imageView, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout item_targets_bottom_sheet (a target's icon and name) from its inflated root; the
     * data-binding mapper calls this once the root's tag matched.
     */
    public static IconTextBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the icon and 2 the text.
        Object[] views = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        IconTextBindingImpl binding = new IconTextBindingImpl(bindingComponent, view, (ImageView) views[1], (TextView) views[2]);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
