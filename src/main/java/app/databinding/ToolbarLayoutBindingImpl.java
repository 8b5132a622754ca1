/*
 * Binding with no variables for a collapsing-toolbar layout. create maps the inflated tree into 17
 * slots using the id table and passes them to the CollapsingHeaderBinding constructor in that
 * constructor's parameter order, then marks everything stale and schedules a rebind. Flags only
 * record that a rebind is pending; executeBindings clears them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaranix.messenger.android.R;

public final class ToolbarLayoutBindingImpl extends CollapsingHeaderBinding {

    /**
     * Gives each listed view id its slot, 1 through 16; slot 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        sparseIntArray.put(2131363070, 2);
        sparseIntArray.put(2131363071, 3);
        sparseIntArray.put(R.id.download_button, 4);
        sparseIntArray.put(2131363058, 5);
        sparseIntArray.put(2131363056, 6);
        sparseIntArray.put(R.id.background_image, 7);
        sparseIntArray.put(2131363062, 8);
        sparseIntArray.put(R.id.page_name, 9);
        sparseIntArray.put(R.id.main_header, 10);
        sparseIntArray.put(R.id.toolbar_2, 11);
        sparseIntArray.put(2131363080, 12);
        sparseIntArray.put(2131363061, 13);
        sparseIntArray.put(R.id.back_button, 14);
        sparseIntArray.put(R.id.toolbar_container, 15);
        sparseIntArray.put(2131363399, 16);
    }

    public ToolbarLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, CoordinatorLayout coordinatorLayout, View view2, AppCompatImageView appCompatImageView2, View view3, TextView textView, FrameLayout frameLayout, TextView textView2, TextView textView3, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayout2, TextView textView4, Toolbar toolbar) {
        super(dataBindingComponent, view, appBarLayout, appCompatImageView, coordinatorLayout, view2, appCompatImageView2, view3, textView, frameLayout, textView2, textView3, collapsingToolbarLayout, frameLayout2, textView4, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single pending bit; only its being nonzero matters.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields exist, so no change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_page_subscription_detail from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ToolbarLayoutBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 17 slots: slot 0 plus the 16 table entries.
        Object[] bindings = mapBindings(bindingComponent, view, 17, null, sViewsWithIds);
        // Arguments follow the superclass parameter order, not slot order: slot 7,
        // background_image, goes second as an AppCompatImageView and slot 0 third as the
        // CoordinatorLayout; two same-typed arguments in swapped places would still compile.
        ToolbarLayoutBindingImpl binding = new ToolbarLayoutBindingImpl(bindingComponent, view, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[7], (CoordinatorLayout) bindings[0], (View) bindings[6], (AppCompatImageView) bindings[4], (View) bindings[5], (TextView) bindings[10], (FrameLayout) bindings[12], (TextView) bindings[8], (TextView) bindings[9], (CollapsingToolbarLayout) bindings[2], (FrameLayout) bindings[15], (TextView) bindings[16], (Toolbar) bindings[11]);
        // -1 marks all bits stale; invalidateAll narrows it to 1.
        binding.mDirtyFlags = -1;
        view.setTag(null);
        // Stores this binding on the root before invalidateAll schedules the first rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
