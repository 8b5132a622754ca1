/*
 * Concrete binding for a layout with one or more root views, built from the array of those roots.
 * One slot is mapped, holding the title text view, and the first root serves as the base class's
 * root. The constructor clears the title's plain tag, tags each root with this binding and
 * schedules a pass that only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

    public final class ViewMessageDateHeaderBindingImpl extends ViewMessageDateHeaderBinding {
        public long mDirtyFlags = -1L;

        public ViewMessageDateHeaderBindingImpl(View[] views) {
            // With one slot, no include table and no id map, slot 0 can only be the text view the
            // layout tags for it, which becomes title.
            super(null, views[0], (TextView) mapBindings(null, views, 1, null, null)[0]);
            this.title.setTag(null);
            // Stores the binding on every root in the array, not only on views[0], so a lookup
            // from any of them finds it.
            setRootTag(views);
            invalidateAll();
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
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
