/*
 * Implements the bookmark widget row binding, which has no bound variables. create maps the
 * inflated view tree once and hands the three looked-up views to the constructor. The dirty-flag
 * methods only track whether a rebind is pending. Because no expression reads a variable,
 * executeBindings just clears the flag, while invalidateAll sets it and asks the framework to
 * schedule a rebind.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

    public final class AdapterBookmarkWidgetItemViewBindingImpl extends AdapterBookmarkWidgetItemViewBinding {
        /**
         * Gives each child view id its slot in the array that mapBindings fills; slot 0 is the
         * root.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.item_author_text, 1);
            sViewsWithIds.put(R.id.item_title_text, 2);
            sViewsWithIds.put(R.id.image_5, 3);
        }

        /**
         * Nonzero while a rebind is pending; every access holds the binding's monitor.
         */
        public long mDirtyFlags;

        @Override
        public final void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable field is registered, so no change ever marks this binding dirty.
            return false;
        }

        public AdapterBookmarkWidgetItemViewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image, TextView title,
                TextView subtitle) {
            super(bindingComponent, root, image, title, subtitle);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_bookmark_widget_item_view from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterBookmarkWidgetItemViewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three ids of sViewsWithIds, at the indexes put there.
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        var image = (android.widget.ImageView) bindings[3];
        var itemAuthorText = (android.widget.TextView) bindings[1];
        var itemTitleText = (android.widget.TextView) bindings[2];
        AdapterBookmarkWidgetItemViewBindingImpl binding = new AdapterBookmarkWidgetItemViewBindingImpl(bindingComponent, view, image, itemAuthorText, itemTitleText);
        binding.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding as the root's tag, so a later bind on the same view finds it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
