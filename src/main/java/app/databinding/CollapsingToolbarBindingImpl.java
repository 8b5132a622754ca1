/*
 * Concrete binding for activity_community_details: a CoordinatorLayout with a collapsing app bar,
 * a toolbar and text and image views, and no variables or observed fields. create maps the
 * inflated tree once into a 13-slot array, with slot 0 the root and slots 1 to 12 the ids
 * registered in the static block. It then passes the views to the base constructor and tags the
 * root. executeBindings has nothing to write into the views, so dirtyFlags is only set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * instance lock.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.quaranix.messenger.android.views.RowImageGroupView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarBindingImpl extends CollapsingToolbarBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Each put assigns one id a fixed slot; the highest slot is 12, which is why create asks
        // mapBindings for 13 entries.
        sparseIntArray.put(R.id.collapsing_app_bar, 1);
        viewIdToIndex.put(R.id.collapsing_image_container, 2);
        viewIdToIndex.put(R.id.app_bar_collapsing_toolbar_layout, 3);
        viewIdToIndex.put(R.id.collapsing_title, 4);
        viewIdToIndex.put(R.id.collapsing_image_group_container, 5);
        viewIdToIndex.put(R.id.collapsing_subtitle, 6);
        viewIdToIndex.put(R.id.collapsing_caption, 7);
        viewIdToIndex.put(R.id.collapsing_badge_container, 8);
        viewIdToIndex.put(R.id.collapsing_badge_text, 9);
        viewIdToIndex.put(R.id.app_bar_main_coordinator, 10);
        viewIdToIndex.put(R.id.app_bar_tool_bar, 11);
        viewIdToIndex.put(R.id.app_bar_action_text, 12);
    }

    public CollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView textView, RowImageGroupView rowImageGroupView, TextView textView2, TextView textView3, FrameLayout frameLayout2, TextView textView4, Toolbar toolbar) {
        // The arguments are passed through unchanged and in the same order.
        super(bindingComponent, view, appCompatImageView, collapsingToolbarLayout, coordinatorLayout, frameLayout, textView, rowImageGroupView, textView2, textView3, frameLayout2, textView4, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Marks everything dirty and schedules a rebind through requestRebind().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the synchronized block, so the lock is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is watched, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_community_details from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CollapsingToolbarBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 13, null, viewIdToIndex);
        var coordinator = (CoordinatorLayout) bindings[0];
        // Slots are taken out of numeric order: the first argument comes from slot 4 and the last
        // from slot 9. Renumbering viewIdToIndex therefore means updating these indexes too. Each
        // cast throws ClassCastException if the view in a slot has another type.
        CollapsingToolbarBindingImpl binding = new CollapsingToolbarBindingImpl(bindingComponent, view, (AppCompatImageView) bindings[4], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[10], (TextView) bindings[5], (RowImageGroupView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (FrameLayout) bindings[11], (TextView) bindings[12], (Toolbar) bindings[9]);
        // -1 sets every bit; invalidateAll then replaces it with 1.
        binding.dirtyFlags = -1;
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding there.
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
