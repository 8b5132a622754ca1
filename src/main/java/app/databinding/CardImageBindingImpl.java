package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for an image card with wallpaper and foreground images; no bound variables.
 */
public final class CardImageBindingImpl extends CardImageBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Indices 1 and 2 are the two image views' slots in the view array; the card itself is the
        // root.
        sparseIntArray.put(R.id.image_wallpaper, 1);
        viewIdToIndex.put(R.id.image_foreground, 2);
    }

    /**
     * Arguments go to the base binding unchanged; their order must match its constructor.
     */
    public CardImageBindingImpl(DataBindingComponent bindingComponent, View view, CardView cardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(bindingComponent, view, cardView, appCompatImageView, appCompatImageView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void M() {
        // Sets the flag, then queues a rebind through S().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
