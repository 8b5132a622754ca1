/*
 * Concrete binding for the shared community page item, whose only bound content is the included
 * timeline layout. create fills three slots, links the included binding as contained and
 * invalidates. The parent forwards its work to the child: invalidateAll also invalidates
 * contentInclude, hasPendingBindings reports the child's pending state, and executeBindings runs
 * the child's pass after clearing its own flags. A change in the child sets bit 1 here through
 * onFieldChange.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class AdapterItemSharedPageCommunityBindingImpl extends AdapterItemSharedPageCommunityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots: the root at 0, the CardView at 1 and the included layout's binding at 2;
        // setIncludes records that the CardView holds view_timeline_shared_page, bound into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
            new String[] {"view_timeline_shared_page"},
            new int[] {2},
            new int[] {R.layout.view_timeline_shared_page});
    }

    /**
     * Bit 1 means the included binding changed; bit 2 means a full invalidation.
     */
    public long mDirtyFlags;

    public AdapterItemSharedPageCommunityBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            TimelineBinding5 contentInclude) {
        super(bindingComponent, root, layout, contentInclude);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since this binding writes no view itself and only runs the
        // child's pass.
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentInclude((TimelineBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentInclude(TimelineBinding5 ContentInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Runs the child's pending bindings now, so both are up to date at the end of this pass.
        executeBindingsOn(contentInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_shared_page_community from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemSharedPageCommunityBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, null);
        final AdapterItemSharedPageCommunityBindingImpl result = new AdapterItemSharedPageCommunityBindingImpl(bindingComponent, view, (ConstraintLayout) bindings[0], (TimelineBinding5) bindings[2]);
        result.mDirtyFlags = -1L;
        ((CardView) bindings[1]).setTag(null);
        if (bindings[2] != null) {
            // Links the child to this parent so that rebind requests from the child go through the
            // parent.
            result.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
