/*
 * Implements the binding for the shared-wiki timeline item and manages three child bindings for
 * layouts included inside a FlexboxLayout. create maps the root, the flexbox and the three
 * includes into five slots, registers each child as contained and invalidates everything. After
 * that, invalidation, pending checks and rebinds are passed on to the three children in
 * attachment, content, footer order. Field ids 0 to 2 report changes in the children, and each
 * sets its own dirty bit.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public final class TimelineBindingImpl extends TimelineBinding  {

    /**
     * The size 5 equals the slot count in create; setIncludes below places the three includes
     * inside slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        // Slot 1 is the parent view of the includes. Names, slots 2 to 4 and layout ids line up by
        // position, so view_timeline_shared_wiki lands in slot 2, view_reactions_comments_count in
        // slot 3 and view_timeline_social_components in slot 4.
        sIncludes.setIncludes(1,
              new String[] {"view_timeline_shared_wiki", "view_reactions_comments_count", "view_timeline_social_components"},
              new int[] {2, 3, 4},
              new int[] {R.layout.view_timeline_shared_wiki,
                        R.layout.view_reactions_comments_count,
                        R.layout.view_timeline_social_components});
    }
    // 0x1: attachmentBinding changed, 0x2: contentBinding changed, 0x4: footerBinding changed, 0x8: all invalidated
    public long mDirtyFlags;

    public TimelineBindingImpl(DataBindingComponent bindingComponent, View root, CommentsCountBinding contentBinding,
            ViewTimelineSharedWikiBinding attachmentBinding, ReactionsBinding footerBinding) {
        super(bindingComponent, root, contentBinding, attachmentBinding, footerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before the children are invalidated, so this binding counts as pending too.
                mDirtyFlags = 0x8L;
        }
        // All three children must be non-null, because each is dereferenced here and create calls
        // this method.
        attachmentBinding.invalidateAll();
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns pending if this binding or any child is dirty, checking the children in the same
        // order as invalidateAll.
        if (attachmentBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is the attachment, 1 the content and 2 the footer; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentBinding((ViewTimelineSharedWikiBinding) object, fieldId);
            case 1 :
                return onChangeContentBinding((CommentsCountBinding) object, fieldId);
            case 2 :
                return onChangeFooterBinding((ReactionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentBinding(ViewTimelineSharedWikiBinding AttachmentBinding, int fieldId) {
        // fieldId 0 is the all-properties id, so only a change of the whole child marks this
        // binding dirty; returning true lets ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(CommentsCountBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps other pending bits; for example, 0x1 | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(ReactionsBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the footer bit without touching the bits the other children set.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in the same order the children
        // were invalidated.
        executeBindingsOn(attachmentBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_timeline_shared_wiki from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TimelineBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Passes sIncludes and no id table, so slots 0 to 4 are filled from tags and includes
        // only.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, null);
        // Slot 3 becomes contentBinding, slot 2 attachmentBinding and slot 4 footerBinding,
        // matching the layout names in sIncludes.
        final TimelineBindingImpl result = new TimelineBindingImpl(bindingComponent, view, (CommentsCountBinding) bindings[3], (ViewTimelineSharedWikiBinding) bindings[2], (ReactionsBinding) bindings[4]);
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FlexboxLayout) bindings[1]).setTag(null);
        // Registering a contained binding lets this parent drive that child's lifecycle owner and
        // rebinds. Null slots are skipped here, though invalidateAll below still needs all three
        // children.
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
