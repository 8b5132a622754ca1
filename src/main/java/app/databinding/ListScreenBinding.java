/*
 * Concrete binding for layout fragment_wiki_details. create maps 26 slots, including two included
 * view_avatar bindings, hands them to the parent constructor and ties both includes to this
 * binding. The binding writes no data to views itself. Its execute, pending and invalidate methods
 * also act on the parent's toolbarSection and bottomSection bindings, so a rebind, an invalidation
 * or a pending check here covers them as well. Field slots 0 and 1 receive ViewAvatarBinding
 * changes and set bits 1 and 2.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class ListScreenBinding extends app.databinding.FragmentWikiDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 to 2 are the tagged layouts, 3 and 4 the two includes, and 5 to 25 the views
        // found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 embeds a view_avatar layout at child slot 3, and slot 2 embeds another at slot 4.
        // Each include becomes an ViewAvatarBinding.
        sIncludes.setIncludes(1,
            new String[] {"view_avatar"},
            new int[] {3},
            new int[] {R.layout.view_avatar});
        sIncludes.setIncludes(2,
            new String[] {"view_avatar"},
            new int[] {4},
            new int[] {R.layout.view_avatar});
        // Each entry maps a view id to its slot in the array that mapBindings returns. For
        // example, the toolbar_2 view lands in slot 6 and is later cast to MaterialToolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_3, 5);
        sViewsWithIds.put(R.id.toolbar_2, 6);
        sViewsWithIds.put(R.id.scroll_view7, 7);
        sViewsWithIds.put(2131363609, 8);
        sViewsWithIds.put(R.id.linear_layout9, 9);
        sViewsWithIds.put(R.id.text_view10, 10);
        sViewsWithIds.put(R.id.text_view11, 11);
        sViewsWithIds.put(R.id.text_view12, 12);
        sViewsWithIds.put(R.id.text_view13, 13);
        sViewsWithIds.put(R.id.group14, 14);
        sViewsWithIds.put(R.id.recycler_view15, 15);
        sViewsWithIds.put(R.id.text_view16, 16);
        sViewsWithIds.put(R.id.text_view17, 17);
        sViewsWithIds.put(R.id.text_view18, 18);
        sViewsWithIds.put(R.id.constraint_layout19, 19);
        sViewsWithIds.put(R.id.view20, 20);
        sViewsWithIds.put(R.id.text_view21, 21);
        sViewsWithIds.put(R.id.recycler_view22, 22);
        sViewsWithIds.put(R.id.text_view23, 23);
        sViewsWithIds.put(R.id.frame_layout24, 24);
        sViewsWithIds.put(R.id.frame, 25);
    }

    /**
     * Own pending bits: 1 and 2 come from include changes, and 4 from invalidateAll. None of them
     * drives a view write here.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The nested bindings run after this binding's flags are cleared, and each does its own
        // pending work.
        executeBindingsOn(this.toolbarSection);
        executeBindingsOn(this.bottomSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either nested binding has work. They are checked in that
        // order, and the first hit returns true.
        if (this.toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so bits 1 and 2 from include changes are replaced by 4.
            // Any nonzero value still counts as pending.
            mDirtyFlags = 4L;
        }
        // Invalidates the nested bindings too, so a full refresh reaches them before this binding
        // requests its own rebind.
        this.toolbarSection.invalidateAll();
        this.bottomSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1 and slot 1 sets bit 2, each only for field id 0. Other slots or field
        // ids return false and schedule nothing.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ViewAvatarBinding avatarBinding = (ViewAvatarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            ViewAvatarBinding avatarBinding = (ViewAvatarBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, LinearLayout contentLayout,
            NestedScrollView mainContainer,
            RecyclerView recyclerView,
            TextView titleText,
            ConstraintLayout emptyLayout,
            FrameLayout loadContainer,
            ConstraintLayout recyclerContainer,
            CoordinatorLayout mainCoordinator,
            ViewAvatarBinding toolbarMain,
            Group recyclerContainer2,
            TextView titleText2,
            TextView subtitleText,
            FrameLayout refreshContainer,
            ViewAvatarBinding toolbarMain2,
            TextView detailText,
            MaterialTextView calendarSubtitleText,
            ConstraintLayout emptyContainer,
            RecyclerView headerRecycler,
            View mainUrl,
            MaterialToolbar toolbar,
            TextView titleText3,
            TextView subtitleText2) {
        // Passes all 22 views and bindings on unchanged, in the parameter order the parent
        // constructor expects.
        super(bindingComponent, root, contentLayout, mainContainer, recyclerView, titleText, emptyLayout, loadContainer, recyclerContainer, mainCoordinator, toolbarMain, recyclerContainer2, titleText2, subtitleText, refreshContainer, toolbarMain2, detailText, calendarSubtitleText, emptyContainer, headerRecycler, mainUrl, toolbar, titleText3, subtitleText2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_wiki_details from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ListScreenBinding create(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills slots from the layout tags, the
        // include table and the id table.
        Object[] views = mapBindings(bindingComponent, view, 26, sIncludes,
        sViewsWithIds);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[2];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[1];
        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) views[0];
        // Arguments are picked by slot, not by position. For example, views[9] is the
        // linear_layout9 view, views[6] the toolbar_2 view, and views[3] and views[4] the two
        // avatar includes. Changing a slot number in the tables above means changing the matching
        // index here.
        ListScreenBinding binding = new ListScreenBinding(bindingComponent, view, (LinearLayout) views[9], (NestedScrollView) views[7], (RecyclerView) views[15], (TextView) views[16], (ConstraintLayout) views[2], (FrameLayout) views[25], (ConstraintLayout) views[1], (CoordinatorLayout) views[0], (ViewAvatarBinding) views[3], (Group) views[14], (TextView) views[18], (TextView) views[12], (FrameLayout) views[24], (ViewAvatarBinding) views[4], (TextView) views[17], (MaterialTextView) views[23], (ConstraintLayout) views[19], (RecyclerView) views[22], (View) views[20], (MaterialToolbar) views[6], (TextView) views[11], (TextView) views[13]);
        // All bits stay pending until invalidateAll below replaces them with 4.
        binding.mDirtyFlags = -1L;
        // Clears the layout tags the mapper read on slots 0 to 2. The root then gets the binding
        // through setRootTag.
        constraintLayout2.setTag(null);
        constraintLayout1.setTag(null);
        coordinatorLayout0.setTag(null);
        // An include is attached only if the mapper found it. setContainedBinding registers this
        // binding as its container.
        if (views[3] != null) {
            binding.setContainedBinding((ViewDataBinding) views[3]);
        }
        if (views[4] != null) {
            binding.setContainedBinding((ViewDataBinding) views[4]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
