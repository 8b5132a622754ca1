/*
 * Binds a link-preview layout of two images and two texts with no variables or observed data, so
 * its dirty flag only records a pending rebind. create maps five views and hands them to the
 * superclass in an order that differs from slot order.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ViewLinkPreviewBindingImpl extends ProfileCardBinding {

    /**
     * Ids mapped to slots 1 to 4 (first image, second text, third image, fourth text); slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_image, 1);
        sViewsWithIds.put(R.id.second_text_5, 2);
        sViewsWithIds.put(R.id.third_image, 3);
        sViewsWithIds.put(R.id.fourth_text_3, 4);
    }

    public long mDirtyFlags;

    public ViewLinkPreviewBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            ImageView firstImage, TextView firstText, ImageView secondImage, TextView secondText) {
        super(bindingComponent, root, layout, firstImage, firstText, secondImage, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1, assigned outright.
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
        // Nothing to evaluate, so a rebind only clears the flag.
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
     * Builds the binding of layout view_link_preview from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewLinkPreviewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Cross-mapped: the constructor's firstImage is slot 3 and firstText is slot 4, while
        // secondImage is slot 1 and secondText is slot 2. The superclass's first pair is therefore
        // the layout's third and fourth mapped views.
        ViewLinkPreviewBindingImpl binding = new ViewLinkPreviewBindingImpl(bindingComponent, view, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below replaces -1 with 0x1 and asks for the first rebind.
        binding.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
