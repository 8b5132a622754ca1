/*
 * Binds view_timeline_social_components, a post row whose action bar contains an included
 * comments-count layout. create maps twelve slots, passes them to the constructor, wires the
 * include in as a child binding and marks everything dirty. From then on invalidateAll,
 * executeBindings and setLifecycleOwner forward to the child, and hasPendingBindings consults it,
 * so the two bindings are invalidated, run and lifecycle-scoped together. dirtyFlags is this
 * binding's own state: bit 1 records a change reported by the child, and bit 2 records a full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public final class ReactionsBindingImpl extends ReactionsBinding {
    /**
     * Twelve entries, one per slot. The include entry says the view in slot 1 holds a
     * view_reactions_comments_count include whose binding goes into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includes.setIncludes(1, new String[]{"view_reactions_comments_count"}, new int[]{2}, new int[]{R.layout.view_reactions_comments_count});
        viewIdMap = new SparseIntArray();
        // Slots 3 to 11 are found by view ID; slots 0 and 1 are found by their binding tags
        // instead.
        viewIdMap.put(R.id.third_view, 3);
        viewIdMap.put(R.id.fourth_view_2, 4);
        viewIdMap.put(2131363338, 5);
        viewIdMap.put(R.id.sixth_text, 6);
        viewIdMap.put(R.id.seventh_text_2, 7);
        viewIdMap.put(R.id.eighth_image, 8);
        viewIdMap.put(R.id.ninth_text_4, 9);
        viewIdMap.put(R.id.tenth_image, 10);
        viewIdMap.put(R.id.eleventh_image, 11);
    }

    public ReactionsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView bodyText, @NonNull ImageView imageView, @NonNull View divider, @NonNull View footer, @NonNull ConstraintLayout root, @NonNull RelativeLayout container, @NonNull ImageView actionIcon, @NonNull CommentsCountBinding commentsCount) {
        super(dataBindingComponent, root_, avatar, nameText, timeText, bodyText, imageView, divider, footer, root, container, actionIcon, commentsCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child binding runs in the same pass, after this binding's flags are cleared.
        executeBindingsOn(this.commentsCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the comments-count binding is dirty.
        return this.commentsCount.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The child is invalidated first, so the single scheduled pass finds both bindings dirty.
        this.commentsCount.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the comments-count binding. A fieldId of 0 means all of its fields
        // changed, which sets bit 1 and returns true to request a rebind. Other slots or field IDs
        // return false.
        if (localFieldId == 0) {
            // The observable is the included comments count binding
            CommentsCountBinding commentsCountBinding = (CommentsCountBinding) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this row, so anything it observes
        // follows the row's lifecycle.
        this.commentsCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_social_components from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ReactionsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIdMap);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        RelativeLayout reactionsLayout = (RelativeLayout) bindings[1];
        // Slots map to parameters out of order: avatar 10, name 7, time 6, body 9, image 8,
        // divider 4, footer 3, root 0, container 1, action icon 11, comments count 2.
        ReactionsBindingImpl binding = new ReactionsBindingImpl(bindingComponent, view, (ImageView) bindings[10], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (ImageView) bindings[8], (View) bindings[4], (View) bindings[3], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[1], (ImageView) bindings[11], (CommentsCountBinding) bindings[2]);
        // All bits stay set until invalidateAll, below, narrows the word to 2.
        binding.dirtyFlags = -1L;
        // Both views found by tag have their layout tags cleared.
        rootLayout.setTag(null);
        reactionsLayout.setTag(null);
        // The include is wired in as a child only when it was found; if its slot is empty, this
        // step is skipped.
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
