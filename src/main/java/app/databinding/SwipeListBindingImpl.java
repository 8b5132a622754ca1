/*
 * Concrete binding for the content-app fragment layout; on each rebind it sets the empty-state
 * text from the view model. create maps four slots into the base fields. invalidateAll sets bit 2,
 * and whenever either of the low two bits is set, executeBindings copies emptyWidgetsMessage from
 * viewModel into the empty view, passing null when there is no model. Nothing observes the model,
 * so a new model or message appears only after a rebind is requested.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content3.ContentAppUiModel;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeListBindingImpl extends FragmentContentAppBinding {

    /**
     * The refresh wrapper and the list are found by id and placed in slots 2 and 3. Slot 1, the
     * empty text, and slot 0, the root, come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362278, 2);
        sViewsWithIds.put(R.id.recycler_view3_4, 3);
    }

    public SwipeListBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        MaterialTextView materialTextView,
        RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState,
        SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(dataBindingComponent, view, materialTextView, recyclerViewSupportingEmptyState, swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        long j2;
        // Reads and clears the flags under the lock, so a change flagged while this pass runs
        // stays set for the next pass.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the model once, outside the lock.
        ContentAppUiModel model = this.viewModel;
        // Mask 3 covers both bits: e.g. flags 2 after invalidateAll() gives 2 & 3 = 2, so the text is rebound.
        long j3 = j2 & 3;
        String emptyMessage = null;
        // A null model leaves emptyMessage null.
        if (j3 != 0 && model != null) {
            emptyMessage = model.emptyWidgetsMessage;
        }
        // The text is written only when a relevant bit was set, so a pass with flags 0 leaves the
        // view untouched.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.emptyView, emptyMessage);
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
            // Sets bit 2 alone, which the mask of 3 in executeBindings picks up.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false, because the model is a plain field that nothing observes.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_content_app from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SwipeListBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        MaterialTextView textView1 = (MaterialTextView) views[1];
        // Slot to field: slot 1 is the empty text, 3 the list and 2 the refresh wrapper.
        SwipeListBindingImpl binding = new SwipeListBindingImpl(bindingComponent, view, (MaterialTextView) views[1], (RecyclerViewSupportingEmptyState) views[3], (SwipeRefreshLayout) views[2]);
        // Sets all bits until invalidateAll sets 2.
        binding.mDirtyFlags = -1L;
        // Clears the binding tag of the empty text, now that the view is held in a field.
        textView1.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
