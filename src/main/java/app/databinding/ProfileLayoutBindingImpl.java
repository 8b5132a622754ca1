/*
 * Binds a layout whose views carry no expressions. create maps the tagged views by id into slots
 * and hands them to the base constructor. It then calls invalidateAll, which marks the binding
 * dirty and schedules a pass. executeBindings only clears the flag, so a pass does no view work,
 * and hasPendingBindings reports whether a pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quaranix.messenger.android.R;

/**
 * Binding of layout view_podcast_status_layout (an article's podcast status: listen, pause and loading rows): it
 * binds no expressions, so its one dirty bit only records that a rebind is pending.
 */
public final class ProfileLayoutBindingImpl extends ProfileLayoutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids use 1 to 7 and the array needs 8 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every method here reads or writes it under synchronized (this), except create, which sets it
     * before the object is handed out.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.podcast_listen_layout, 1);
        sViewsWithIds.put(R.id.podcast_listen_text, 2);
        sViewsWithIds.put(R.id.podcast_pause_layout, 3);
        sViewsWithIds.put(R.id.podcast_progress, 4);
        sViewsWithIds.put(R.id.podcast_pause_text, 5);
        sViewsWithIds.put(R.id.podcast_loading_layout, 6);
        sViewsWithIds.put(R.id.podcast_loading_text, 7);
    }

    public ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            TextView nameText, LinearLayout nameLayout, TextView emailText, LinearLayout emailLayout, TextView detailText,
            LinearLayout detailLayout) {
        super(bindingComponent, root, frameLayout, nameText, nameLayout, emailText, emailLayout, detailText, detailLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole pass, and
            // hasPendingBindings then returns false.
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Builds the binding from its inflated root; the data-binding mapper calls this once the root's tag matched. */
    public static ProfileLayoutBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 8, null, sViewsWithIds);
        // Slots follow sViewsWithIds: the text views sit at 2, 5 and 7 and their rows at 1, 3 and
        // 6, so each label is paired with the row listed just before it.
        ProfileLayoutBindingImpl binding = new ProfileLayoutBindingImpl(bindingComponent, view, (FrameLayout) bindings[0],
                (TextView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[3],
                (TextView) bindings[7], (LinearLayout) bindings[6]);
        // -1 sets every bit, so everything counts as dirty until invalidateAll narrows the flags
        // to the single bit 1.
        binding.mDirtyFlags = -1L;
        // Clearing the root's plain tag before setRootTag leaves only the binding stored on the
        // root, where later lookups of the binding find it.
        binding.frameLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
