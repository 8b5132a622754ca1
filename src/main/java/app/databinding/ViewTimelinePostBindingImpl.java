/*
 * Concrete binding for view_timeline_post. It maps thirteen slots, one of which (slot 1) is the
 * included view_timeline_reported_under_review layout, held as a LiveSubtitleBinding. The layout
 * itself binds no values. Its dirty bits are 1 (the included binding changed) and 2 (full rebind),
 * and each lifecycle call is passed on to the included binding: executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner. create() builds the instance, links the
 * included binding as contained and schedules the first bind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class ViewTimelinePostBindingImpl extends ViewTimelinePostBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayout;
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Sized to the thirteen slots. setIncludes says that slot 0 (the root) contains the
        // include view_timeline_reported_under_review, whose binding goes in slot 1.
        includedLayout = new ViewDataBinding.IncludedLayouts(13);
        includedLayout.setIncludes(0, new String[]{"view_timeline_reported_under_review"}, new int[]{1}, new int[]{R.layout.view_timeline_reported_under_review});

        viewIdToIndex = new SparseIntArray();
        // Slots 2–12 come from this map. Slots 4 and 7 are mapped but not passed to the
        // constructor.
        viewIdToIndex.put(R.id.header_4, 2);
        viewIdToIndex.put(R.id.status_container, 3);
        viewIdToIndex.put(R.id.flexbox, 4);
        viewIdToIndex.put(R.id.fifth_text_3, 5);
        viewIdToIndex.put(R.id.sixth_compose, 6);
        viewIdToIndex.put(2131363497, 7);
        viewIdToIndex.put(R.id.eighth_text_2, 8);
        viewIdToIndex.put(R.id.ninth_text_3, 9);
        viewIdToIndex.put(R.id.tenth_compose, 10);
        viewIdToIndex.put(R.id.recycler_view_5, 11);
        viewIdToIndex.put(R.id.compose_post_content, 12);
    }

    public ViewTimelinePostBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView headerCompose, ComposeView bodyCompose, ConstraintLayout coordinator, TimelineHeaderView header, RecyclerView recyclerView, TextView headerText, TextView records, ComposeView footerCompose, TextView footerText, LiveSubtitleBinding emptyState) {
        super(bindingComponent, root, headerCompose, bodyCompose, coordinator, header, recyclerView, headerText, records, footerCompose, footerText, emptyState);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the included binding's pending work in the same pass, so the nested views update
        // together with this one.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read under the lock; the included binding is asked
            // afterwards, outside it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.emptyState.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind marker. The included binding is invalidated as well, so
            // both rebind on the next pass.
            this.dirtyFlags = 2L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // Slot 0 carries the LiveSubtitleBinding. A fieldID of 0 marks bit 1, and anything else
        // returns false.
        if (localFieldID == 0) {
            LiveSubtitleBinding binding = (LiveSubtitleBinding) object;
            if (fieldID == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed down so that LiveData in the included layout follows the same
        // lifecycle as this binding.
        this.emptyState.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewTimelinePostBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Passing includedLayout makes mapBindings build the nested binding and put it in slot 1.
        Object[] bindings = mapBindings(bindingComponent, view, 13, includedLayout, viewIdToIndex);
        // The constructor receives slots 12, 6, 3, 2, 11, 5, 8, 10 and 9, then the included
        // binding from slot 1.
        ViewTimelinePostBindingImpl binding = new ViewTimelinePostBindingImpl(bindingComponent, view, (ComposeView) bindings[12], (ComposeView) bindings[6], (ConstraintLayout) bindings[3], (TimelineHeaderView) bindings[2], (RecyclerView) bindings[11], (TextView) bindings[5], (TextView) bindings[8], (ComposeView) bindings[10], (TextView) bindings[9], (LiveSubtitleBinding) bindings[1]);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[1] != null) {
            // Links the nested binding to this one, so its rebind requests go through this
            // binding.
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
