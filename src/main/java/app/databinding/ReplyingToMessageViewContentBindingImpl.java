/*
 * Implements the binding for the replying-to-message content, whose root is a ConstraintLayout.
 * create maps the root and four id-mapped views into five slots, passes slots 1, 4 and 2 to the
 * constructor as the action view, button and label, and requests a first rebind. The layout has no
 * variables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ReplyingToMessageViewContentBindingImpl extends ReplyingToMessageViewContentBinding  {

    /**
     * Maps indicator to slot 1, text_view_4 to slot 2 and button_2 to slot 4, plus one more id in
     * slot 3; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.text_view_4, 2);
        sViewsWithIds.put(2131363343, 3);
        sViewsWithIds.put(R.id.button_2, 4);
    }
    /**
     * Accessed under this object's lock below; a nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    public ReplyingToMessageViewContentBindingImpl(DataBindingComponent bindingComponent, View root, View actionView,
            ImageButton actionButton, TextView actionLabel) {
        super(bindingComponent, root, actionView, actionButton, actionLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass of executeBindings rather than running it right away.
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
     * Builds the binding of layout replying_to_message_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ReplyingToMessageViewContentBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots and no includes; an id absent from the inflated tree leaves its slot null,
        // which then reaches the constructor as null.
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        ReplyingToMessageViewContentBindingImpl binding = new ReplyingToMessageViewContentBindingImpl(bindingComponent, view, (View) bindings[1], (ImageButton) bindings[4], (TextView) bindings[2]);
        // invalidateAll below replaces this with 0x1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so this view maps back to this binding.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
