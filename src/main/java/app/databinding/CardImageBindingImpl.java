/*
 * Concrete binding for adapter_item_homepage_widget_image, a CardView with two images and no
 * variables or observed fields. create maps the inflated tree once into an array, picks the root
 * and both images out by slot, tags the root with this binding and invalidates it. Nothing is
 * bound into the views, so invalidateAll and executeBindings only set and clear dirtyFlags, which
 * hasPendingBindings reads. All three touch dirtyFlags under the instance lock.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class CardImageBindingImpl extends CardImageBinding {
    /**
     * Maps each id to its slot in the array mapBindings fills: slot 0 is the root, image_wallpaper
     * is 1 and image_foreground is 2, so the array needs three entries.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Zero means no rebind is pending; any other value means one is.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.image_wallpaper, 1);
        viewIdToIndex.put(R.id.image_foreground, 2);
    }

    public CardImageBindingImpl(DataBindingComponent bindingComponent, View view, CardView cardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(bindingComponent, view, cardView, appCompatImageView, appCompatImageView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Because the flag is cleared under the lock, an invalidateAll that races with this
            // pass either happens before it or marks the binding dirty again afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Sets the flag, then queues a rebind through requestRebind().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The layout observes nothing, so every field change is reported as not handled and
        // triggers no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_homepage_widget_image from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CardImageBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, viewIdToIndex);
        // Slot 2 is passed before slot 1, so the superclass's first image parameter receives
        // image_foreground and its second receives image_wallpaper.
        final CardImageBindingImpl result = new CardImageBindingImpl(bindingComponent, view, (CardView) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        // Starting at -1 marks everything dirty; invalidateAll then narrows it to 1.
        result.dirtyFlags = -1L;
        result.cardView.setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be found from
        // that view.
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
