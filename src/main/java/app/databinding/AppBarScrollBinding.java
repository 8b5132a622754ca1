/*
 * Binds a coordinator layout that holds an app bar, a nested scroll view and a frame, plus two
 * included layouts, and carries no data. The public constructor maps the view tree once through
 * sViewsWithIds, passes the mapped views to ScrollAppBarBinding, and binds each include that is
 * present. The dirty flag only records that a rebind is pending, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppBarScrollBinding extends ScrollAppBarBinding {
    public long mDirtyFlags = -1L;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Here the frame goes to
     * slot 5; the other slots come from views the layout tags for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frameLayout_4, 5);
    }

    public AppBarScrollBinding(View root) {
        // Six slots, as the casts below use them: 0 is the root coordinator, 1 the app bar, 2 the
        // scroll view, 3 and 4 the includes, and 5 the frame.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private AppBarScrollBinding(View root, Object[] bindings) {
        super((DataBindingComponent)null, root,
              (NestedScrollView) bindings[2],
              (FrameLayout) bindings[5],
              (AppBarLayout) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // for other use.
        this.scrollView.setTag((Object)null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag((Object)null);
        // Each include is bound only when the layout contains it, and the bindings returned here
        // are not kept.
        if (bindings[3] != null) {
            ToolbarBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            TimelineHeaderBinding2.bind((View) bindings[4]);
        }
        this.appBar.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One flag value is enough because there are no variables or observables;
            // executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
