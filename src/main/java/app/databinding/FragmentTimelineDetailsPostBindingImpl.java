/*
 * Binds a layout that only includes two other bound layouts, a sticky header and a timeline post,
 * and forwards each stage of the binding cycle to them. A whole-object change of a child sets that
 * child's own flag bit (0x1 for the header, 0x2 for the post), invalidateAll() sets 0x4, and
 * executeBindings() clears the flags and runs both children's pending bindings. Pending state,
 * invalidation and the lifecycle owner all pass from this binding down to headerView and
 * footerView.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import com.quaranix.messenger.android.R;

public final class FragmentTimelineDetailsPostBindingImpl extends ItemPairBinding {

    /**
     * The root, slot 0, includes the header layout into slot 1 and the post layout into slot 2 of
     * the three-slot array that create() fills.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    static {
        includes.setIncludes(0,
            new String[] {"view_timeline_sticky_header", "view_timeline_post"},
            new int[] {1,2},
            new int[] {R.layout.view_timeline_sticky_header,R.layout.view_timeline_post});
    }

    public long dirtyFlags;

    public FragmentTimelineDetailsPostBindingImpl(final DataBindingComponent bindingComponent, final View root, final ViewTimelineStickyHeaderBinding pairTop,
            final ViewTimelinePostBinding pairBottom) {
        super(bindingComponent, root, pairTop, pairBottom);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The children run after this binding's flags are cleared, header before post, so the
        // included layouts refresh whenever this binding executes.
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.footerView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so a host that waits on
        // hasPendingBindings() also waits for the children.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        // Local field 0 is the header binding and local field 1 is the post binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePairTop((ViewTimelineStickyHeaderBinding) localFieldObj, index);
            case 1 :
                return onChangePairBottom((ViewTimelinePostBinding) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangePairTop(ViewTimelineStickyHeaderBinding PairTop, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePairBottom(ViewTimelinePostBinding PairBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that observable data in the included layouts follows the same lifecycle
        // as this binding.
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_timeline_details_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static FragmentTimelineDetailsPostBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 3, includes, null);
        FragmentTimelineDetailsPostBindingImpl binding = new FragmentTimelineDetailsPostBindingImpl(bindingComponent, view, (ViewTimelineStickyHeaderBinding) views[1], (ViewTimelinePostBinding) views[2]);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // An include missing from the inflated view leaves its slot null, so only the children
        // that are present are registered as contained bindings of this one.
        if (views[1] != null) {
            binding.setContainedBinding((ViewDataBinding) views[1]);
        }
        if (views[2] != null) {
            binding.setContainedBinding((ViewDataBinding) views[2]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
