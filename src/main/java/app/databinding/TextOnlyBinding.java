/*
 * Concrete binding for layout menu_screen_item_view_content, built by create from an inflated
 * root. The root is a CardView in slot 0, and the text view with id labelText fills slot 1 and
 * goes to the base class. The root's plain tag is then cleared, the binding is attached to the
 * root and a pass is scheduled; with no variables, that pass only resets the dirty flag.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

    public final class TextOnlyBinding extends MenuScreenItemViewContentBinding {
        public static final SparseIntArray sViewsWithIds;

        public long mDirtyFlags;

        static {
            sViewsWithIds = new SparseIntArray();
            // Uses the labelText id from app.R; mapBindings puts the view with that id in slot 1
            // of a two-slot array.
            sViewsWithIds.put(app.R.id.labelText, 1);
        }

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
            return false;
        }

        public TextOnlyBinding(DataBindingComponent bindingComponent, View root, TextView text) {
            super(bindingComponent, root, text);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout menu_screen_item_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TextOnlyBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        // Slot 1 is the labelText view; slot 0, the root, is cast to CardView right after, which
        // throws ClassCastException if the root is another type.
        TextOnlyBinding binding = new TextOnlyBinding(bindingComponent, view, (TextView) bindings[1]);
        // Replaced by 1 in invalidateAll below.
        binding.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
