package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

/**
 * Concrete plain layout binding that maps an image and a text view but writes nothing to them.
 */
public final class ViewStoryToBeConfirmedBindingImpl extends PlainLayoutBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(R.id.image, 1);
        idToIndex.put(R.id.text, 2);
    }

    /**
     * Starts all ones, which hasPendingBindings() reads as pending until the constructor's invalidateAll() sets the flags to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public ViewStoryToBeConfirmedBindingImpl(final View[] views) {
        // Three slots: root at 0 and the two mapped views at 1 and 2.
        this(views, checkedBindings(mapBindings(null, views, 3, null, idToIndex)));
    }

    private ViewStoryToBeConfirmedBindingImpl(final View[] views, final Object[] bindings) {
        super(0, views[0], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Root registration and the initial rebind request have to follow the tag reset.
        setRootTag(views);
        invalidateAll();
    }

    // The image and text views are mapped but not kept; the casts only check their types.
    private static Object[] checkedBindings(final Object[] bindings) {
        AppCompatImageView image = (AppCompatImageView) bindings[1];
        AppCompatTextView text = (AppCompatTextView) bindings[2];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, for the first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
