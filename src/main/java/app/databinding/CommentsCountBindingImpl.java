/*
 * Concrete data binding for the reactions and comments count row. create collects the tagged root
 * and two id-mapped views into an array, builds the binding from them and schedules a first pass;
 * executeBindings then only clears the dirty flag, since nothing is bound. The synchronized blocks
 * guard mDirtyFlags between invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaranix.messenger.android.R;

/**
 * Binding of layout view_reactions_comments_count (the reactions and comments count row): it binds no
 * expressions, so its one dirty bit only records that a rebind is pending.
 */
public final class CommentsCountBindingImpl extends CommentsCountBinding {
    /**
     * View id to array slot for create: the reactions count goes to slot 1 and the comments count
     * to slot 2, while slot 0 stays for the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reactions_count, 1);
        sViewsWithIds.put(R.id.comments_count, 2);
    }

    public CommentsCountBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayoutCompat linearLayout,
            AppCompatTextView appCompatText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, linearLayout, appCompatText, rootLayout);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the synchronized block, so the lock on this binding is not
        // held while the rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Builds the binding from its inflated root; the data-binding mapper calls this once the root's tag matched. */
    public static CommentsCountBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Three slots cover the root and both mapped views; the root in slot 0 becomes rootLayout,
        // while slots 1 and 2 become linearLayout and appCompatText.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        CommentsCountBindingImpl binding = new CommentsCountBindingImpl(bindingComponent, view,
                (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[0]);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
