/*
 * Concrete data binding for the input-box layout of ViewCustomInputBoxBinding, built from an array
 * of root views. The static id table tells mapBindings which child view goes in which slot, and
 * the constructor hands slots 1 to 4 to the parent's view fields. No variables or observed fields
 * exist, so the dirty flags only record that a rebind is pending, and executeBindings just clears
 * them.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class ChatInputBindingImpl extends ViewCustomInputBoxBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0, cast to
     * ConstraintLayout in the constructor, is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.message_list_2, 1);
        sparseIntArray.put(R.id.expandable_image_button_layout2, 2);
        sparseIntArray.put(2131362827, 3);
        sparseIntArray.put(R.id.sendButton, 4);
    }

    public ChatInputBindingImpl(View[] rootViews) {
        // 5 is the slot count: slot 0 plus the four ids in sViewsWithIds.
        this(rootViews, mapBindings(null, rootViews, 5, null, sViewsWithIds));
    }

    private ChatInputBindingImpl(View[] rootViews, Object[] boundViews) {
        // Slots go to the superclass in its parameter order; slot 4, the view with id sendButton,
        // becomes its ImageButton.
        super(null, rootViews[0], (RecyclerView) boundViews[1], (ExpandableImageButtonLayout2) boundViews[2], (EditTextWithCommitContent) boundViews[3], (ImageButton) boundViews[4]);
        // Every bit set marks all bindings stale; invalidateAll below narrows this to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        setRootTag(rootViews);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the value's being nonzero matters, since executeBindings writes nothing.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
