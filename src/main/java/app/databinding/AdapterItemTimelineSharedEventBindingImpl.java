/*
 * Binds a list item that has no bindable values of its own and only hosts three included layouts
 * inside a flex container, so its dirty-flag protocol is forwarded to those child bindings. create
 * maps five view slots, adopts the included bindings as children and starts fully invalid.
 * executeBindings, hasPendingBindings and invalidateAll then fan out to the three children, while
 * onFieldChange only records which child reported a change. Flag bits 1, 2 and 4 track the three
 * field ids, and bit 8 marks a full invalidation.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class AdapterItemTimelineSharedEventBindingImpl extends AdapterItemTimelineSharedEventBinding {
    /**
     * Five slots: 0 is the root, 1 is the container that includes the three layouts, and 2 to 4
     * are the included bindings, in the order of the names and layout ids given below.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    public long dirtyFlags;

    static {
        INCLUDES.setIncludes(1, new String[]{"view_timeline_shared_event", "view_reactions_comments_count", "view_timeline_social_components"}, new int[]{2, 3, 4}, new int[]{R.layout.view_timeline_shared_event, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
    }

    public AdapterItemTimelineSharedEventBindingImpl(DataBindingComponent bindingComponent, View view, CommentsCountBinding sharedEvent, TimelineItemBinding postCount, ReactionsBinding socialComponents) {
        super(bindingComponent, view, sharedEvent, postCount, socialComponents);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because there are no expressions of its
            // own to update; each child decides from its own flags what to redraw.
            dirtyFlags = 0L;
        }
        executeBindingsOn(reactionsCommentsCount);
        executeBindingsOn(sharedEvent);
        executeBindingsOn(socialComponents);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Any child with pending work makes the whole item pending, so a parent that asks before
        // drawing also flushes the included layouts.
        if (reactionsCommentsCount.hasPendingBindings()) {
            return true;
        }
        if (sharedEvent.hasPendingBindings()) {
            return true;
        }
        if (socialComponents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies above the three field bits; it overwrites any earlier field marks, which
            // the full rebind covers anyway.
            dirtyFlags = 8L;
        }
        reactionsCommentsCount.invalidateAll();
        sharedEvent.invalidateAll();
        socialComponents.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        // Field id 0 sets bit 1, id 1 sets bit 2 and id 2 sets bit 4, each only when mode is 0;
        // any other id or mode returns false, so no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ReactionsBinding reactionsCount = (ReactionsBinding) obj;
                    if (mode == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x04L;
                        }
                        return true;
                    }
                }
            } else {
                CommentsCountBinding commentsCount = (CommentsCountBinding) obj;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x02L;
                    }
                    return true;
                }
            }
        } else {
            TimelineItemBinding timelineItem = (TimelineItemBinding) obj;
            if (mode == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_timeline_shared_event from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemTimelineSharedEventBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, null);
        final AdapterItemTimelineSharedEventBindingImpl result = new AdapterItemTimelineSharedEventBindingImpl(bindingComponent, view, (CommentsCountBinding) bindings[3], (TimelineItemBinding) bindings[2], (ReactionsBinding) bindings[4]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 8.
        result.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FlexboxLayout) bindings[1]).setTag(null);
        // An include that was not found leaves its slot null and is skipped, so only present
        // layouts become children.
        if (bindings[3] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        if (bindings[2] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        if (bindings[4] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[4]);
        }
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
