/*
 * Concrete binding for activity_photo_detail with no variables. create maps the inflated tree into
 * three slots using sViewsWithIds, passes slot 2 as the toolbar and slot 1 as the pager, then
 * marks everything dirty and schedules a rebind. executeBindings only clears the flags, as nothing
 * is bound to data.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.quaranix.messenger.android.R;

public final class MainPagerBindingImpl extends MainPagerBinding {

    /**
     * As create casts them, slot 1 holds the ViewPager2 and slot 2 the Toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363560, 1);
        sparseIntArray.put(R.id.toolbar_2, 2);
    }

    public MainPagerBindingImpl(DataBindingComponent dataBindingComponent, View view, Toolbar toolbar, ViewPager2 viewPager2) {
        // mDirtyFlags stays 0 here; create sets it afterwards.
        super(dataBindingComponent, view, toolbar, viewPager2);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_photo_detail from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static MainPagerBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 3 slots: slot 0 plus the two ids in the table.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        var viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        MainPagerBindingImpl binding = new MainPagerBindingImpl(bindingComponent, view, (Toolbar) bindings[2], viewPager);
        // -1 sets every bit; invalidateAll right after narrows it to 1.
        binding.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root before invalidateAll schedules the first rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
