/*
 * Copies two LiveData strings from a DocumentsAppViewModel into the title and subtitle text views
 * of fragment_documents_app. The bits of dirtyFlags say what to refresh: 1 means emptyMessage
 * changed, 2 means errorMessage changed, and 8 means a full rebind. onFieldChange() sets bits,
 * invalidateAll() sets bit 8, and executeBindings() takes a snapshot of the bits, clears them,
 * re-registers the observers and updates only the affected views. create() maps the inflated
 * views, builds the instance and schedules the first bind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.documents.DocumentsAppViewModel;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressListBindingImpl extends ProgressListBinding {
    /**
     * Starts at zero, unlike the other bindings here, so hasPendingBindings() reports nothing pending until invalidateAll() or
     * Q() sets a bit.
     */
    public long dirtyFlags;
    /**
     * Maps view ids to indices in the array that mapBindings returns. Indices 0–2 are not listed
     * here, and create() reads them as the root and the two text views.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.recycler_view3_2, 3);
        viewIdToIndex.put(R.id.flexbox4, 4);
        viewIdToIndex.put(R.id.progress_bar5, 5);
    }

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout container, MaterialTextView title, FlexboxLayout tagList, RecyclerViewSupportingEmptyState list, MaterialTextView subtitle, ProgressBar progressBar) {
        super(bindingComponent, root, container, title, tagList, list, subtitle, progressBar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change that arrives while
            // the views are updating sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        String subtitle = null;

        DocumentsAppViewModel model = viewModel;

        // 15 covers bits 1, 2, 4 and 8. 13 is 8|4|1 and selects the emptyMessage side; 14 is 8|4|2
        // and selects the errorMessage side.
        if ((dirtyFlags & 15L) != 0) {

            if ((dirtyFlags & 13L) != 0) {
                androidx.lifecycle.LiveData emptyLiveData = model != null ? model.emptyMessage : null;

                // Slot 0 is re-registered on each pass, so a model swapped into viewModel becomes
                // the observed source and later changes to it call onFieldChange(0, …).
                updateLiveDataRegistration(0, emptyLiveData);

                if (emptyLiveData != null) {
                    title = (String) emptyLiveData.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                androidx.lifecycle.LiveData messageLiveData = model != null ? model.errorMessage : null;

                updateLiveDataRegistration(1, messageLiveData);

                if (messageLiveData != null) {
                    subtitle = (String) messageLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 13L) != 0) {
            // The title view shows emptyMessage. Example: flags 1 gives 1 & 13 = 1, so the title
            // is set, while 1 & 14 = 0 leaves the subtitle alone.
            TextViewBindingAdapter.setText(super.title, title);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(super.subtitle, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is set alone, and it lies inside both masks, 13 and 14, so the next pass
            // refreshes both views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // Slot 1 (errorMessage) sets bit 2 and slot 0 (emptyMessage) sets bit 1. Any other slot,
        // or a fieldID other than 0, returns false and marks nothing.
        if (localFieldID != 0) {
            if (localFieldID != 1) return false;
            androidx.lifecycle.LiveData emptyObject = (androidx.lifecycle.LiveData) object;
            if (fieldID == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            androidx.lifecycle.LiveData emptyObject = (androidx.lifecycle.LiveData) object;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_documents_app from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ProgressListBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Six slots, indices 0–5: the root, the two text views, then the list, the flexbox and the
        // progress bar from the map above.
        Object[] views = mapBindings(bindingComponent, view, 6, null, viewIdToIndex);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        MaterialTextView textView2 = (MaterialTextView) views[2];
        ProgressListBindingImpl binding = new ProgressListBindingImpl(bindingComponent, view, (ConstraintLayout) views[0], (MaterialTextView) views[1], (FlexboxLayout) views[4], (RecyclerViewSupportingEmptyState) views[3], (MaterialTextView) views[2], (ProgressBar) views[5]);
        // All bits are set until invalidateAll() below replaces them with 8.
        binding.dirtyFlags = -1L;
        // mapBindings found these views by their binding tags, and clearing the tags removes those
        // markers from the views.
        constraintLayout0.setTag(null);
        textView1.setTag(null);
        textView2.setTag(null);
        // Links the root view to this binding, so a later bind on the same view returns this
        // instance.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
