/*
 * Implements the binding for the burger menu item, whose root is a CardView. create maps the root
 * to slot 0 and the two id-mapped views to slots 1 and 2, then passes slots 1 and 2 as the icon
 * and the title. The card itself is reached only through getRoot. With no variables, a rebind only
 * clears the dirty flags.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ImageTextBindingImpl extends ImageTextBinding  {

    /**
     * image_view1_2 fills slot 1 and text_view2_6 fills slot 2; both slots must stay below 3, the
     * size create uses.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view1_2, 1);
        sViewsWithIds.put(R.id.text_view2_6, 2);
    }
    /**
     * A nonzero value means a rebind is pending; the methods below access it under this object's
     * lock.
     */
    public long mDirtyFlags;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, iconView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout burger_menu_item_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageTextBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Three slots and no includes; an id missing from the tree leaves its slot null.
        Object[] views = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        ImageTextBindingImpl binding = new ImageTextBindingImpl(bindingComponent, view, (ImageView) views[1], (TextView) views[2]);
        // invalidateAll below replaces this with 0x1.
        binding.mDirtyFlags = -1L;
        ((CardView) views[0]).setTag(null);
        // The root's plain tag was cleared just above; this stores the binding on the same view
        // under the data-binding key.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
