/*
 * Binds the comments layout, holding no data values of its own. The constructor maps the inflated
 * tree into nine slots, passes six of them to the ChatInputBinding constructor and adopts two
 * included layouts as child bindings. Its dirty state is one long of flags guarded by the instance
 * lock. invalidateAll, executeBindings and hasPendingBindings each act on that flag first and then
 * on both child bindings, so a rebind of this binding also reaches the disabled-commenting message
 * and the scroll-to-bottom overlay.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.SocialComponents2;

public final class CommentsBindingImpl extends ChatInputBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ContainerBinding scrollToBottomBinding;
    public long dirtyFlags = -1L;

    public CommentsBindingImpl(View view) {
        // mapBindings fills 9 slots: slot 0 is the root, 1 the frame container, 2 and 3 the
        // included layouts, and 4 to 8 the views named in viewIdMap.
        this(view, mapBindings(null, view, 9, includedLayouts, viewIdMap));
    }

    // the views are mapped once and then handed to the base constructor
    private CommentsBindingImpl(View view, Object[] bindings) {
        // Slot order differs from argument order: messageList is slot 5, bottomContainer 6,
        // inputBox 7, frameContainer 1 and socialComponents 4.
        super(
                null, view, (LabelRowBinding) bindings[2],
                (RecyclerView) bindings[5], (LinearLayout) bindings[6],
                (InputBox) bindings[7], (FrameLayout) bindings[1],
                (SocialComponents2) bindings[4]
        );
        Barrier nameBarrier = (Barrier) bindings[8];
        ViewDataBinding commentingBinding = disabledCommentingView;
        if (commentingBinding != null) {
            // Registering the include as a contained binding makes it follow this binding's
            // rebinds and lifecycle owner.
            setContainedBinding(commentingBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollToBottomBinding = (ContainerBinding) bindings[3];
        if (this.scrollToBottomBinding != null) {
            setContainedBinding(this.scrollToBottomBinding);
        }
        this.frameContainer.setTag(null);
        // The root is tagged with this binding only after the mapped views' tags have been
        // cleared.
        setRootTag(view);
        // invalidateAll dereferences both child bindings, so it has to run after
        // scrollToBottomBinding is assigned.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change flagged during their bind
            // leaves hasPendingBindings true for the next pass.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.disabledCommentingView);
        executeBindingsOn(this.scrollToBottomBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are clear; it returns true as soon as either
        // included layout still has work.
        if (disabledCommentingView.hasPendingBindings()) {
            return true;
        } else {
            return scrollToBottomBinding.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is set by onFieldChange when the included
            // disabled-commenting binding reports a change.
            this.dirtyFlags = 2L;
        }

        this.disabledCommentingView.invalidateAll();
        this.scrollToBottomBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LabelRowBinding disabledCommentingBinding = (LabelRowBinding) object;
                // Only field id 0 of local field 0 marks this binding dirty; any other field id
                // falls through to default and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                }
            default:
                return false;
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The first argument is the parent slot: the root, slot 0, holds
        // view_disabled_commenting_message as slot 2, and the next line places
        // view_scroll_to_bottom inside slot 1 as slot 3.
        includedLayouts.setIncludes(0, new String[]{"view_disabled_commenting_message"}, new int[]{2}, new int[]{R.layout.view_disabled_commenting_message});
        includedLayouts.setIncludes(1, new String[]{"view_scroll_to_bottom"}, new int[]{3}, new int[]{R.layout.view_scroll_to_bottom});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.social_components, 4);
        viewIdMap.put(R.id.message_list, 5);
        viewIdMap.put(R.id.bottom_container, 6);
        viewIdMap.put(R.id.input_box, 7);
        viewIdMap.put(R.id.name_barrier, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
