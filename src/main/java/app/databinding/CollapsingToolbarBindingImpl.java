package app.databinding;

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

/**
 * Binding for the collapsing toolbar layout; no bound variables, so it only tracks one dirty flag.
 */
public final class CollapsingToolbarBindingImpl extends CollapsingToolbarBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Indices 1 to 12 are fixed slots in the view array built from the root; changing one
        // means changing the order the constructor receives views in.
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

    /**
     * Twelve views plus the root are passed straight to the base binding in this exact order; the
     * order must match the base constructor.
     */
    public CollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView textView, RowImageGroupView rowImageGroupView, TextView textView2, TextView textView3, FrameLayout frameLayout2, TextView textView4, Toolbar toolbar) {
        super(bindingComponent, view, appCompatImageView, collapsingToolbarLayout, coordinatorLayout, frameLayout, textView, rowImageGroupView, textView2, textView3, frameLayout2, textView4, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void M() {
        // Marks everything dirty and schedules a rebind through S().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
