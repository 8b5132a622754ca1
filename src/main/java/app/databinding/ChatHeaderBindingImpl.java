/*
 * Concrete binding for item_share_as_profile_picture, which binds no data. create maps the root
 * and two spaces, stores the binding on the root and marks it dirty. dirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;

public final class ChatHeaderBindingImpl extends ChatHeaderBinding {
    /**
     * Gives header_center_space slot 1 and header_right_space slot 2 in the array that mapBindings
     * builds.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.header_center_space, 1);
        viewIdMap.put(R.id.header_right_space, 2);
    }

    public ChatHeaderBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock is the one the writers take, so a flag set on another thread is seen here.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // No local fields are registered, so there is no change to record.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout item_share_as_profile_picture from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ChatHeaderBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two spaces from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, viewIdMap);
        ChatHeaderBindingImpl binding = new ChatHeaderBindingImpl(0, view, bindingComponent);
        // Replaced with 1 by the invalidateAll call below.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so the same view can later be matched to this binding.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
