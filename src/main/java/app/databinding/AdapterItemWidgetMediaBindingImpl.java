/*
 * Concrete binding for the media widget card, whose only bound value is the counter text taken
 * from a LiveData. create maps ten view slots, eight of them by view id and the root and counter
 * by their layout tags, and passes them to the base constructor. Two dirty bits drive it: 0x1 when
 * the observed LiveData changes and 0x2 for a full invalidation. executeBindings rewrites the
 * counter when either bit is set.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemWidgetMediaBindingImpl extends AdapterItemWidgetMediaBinding {

    /**
     * Maps view ids to binding slots 2 to 9; slots 0 and 1 are found through their layout tags
     * instead.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(2131362784, 2);
        idToIndex.put(R.id.timeline_date, 3);
        idToIndex.put(R.id.timeline_image, 4);
        idToIndex.put(R.id.quoted_content, 5);
        idToIndex.put(R.id.timeline_author, 6);
        idToIndex.put(R.id.empty_state, 7);
        idToIndex.put(R.id.recycler, 8);
        idToIndex.put(R.id.compose_post_content, 9);
    }

    public long dirtyFlags;

    public AdapterItemWidgetMediaBindingImpl(final DataBindingComponent bindingComponent, final View root, final MaterialTextView timelineAuthor,
            final ComposeView composePostContent, final MaterialTextView quotedContent,
            final ImageView timelineImage, final RecyclerView recycler,
            final FrameLayout emptyState, final MaterialTextView timelineDate,
            final TextView replyCount) {
        super(bindingComponent, root, timelineAuthor, composePostContent, quotedContent, timelineImage, recycler, emptyState, timelineDate, replyCount);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a change reported during binding
            // sets its bit again and is handled by the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        final androidx.lifecycle.LiveData localViewModel = viewModel;

        // The LiveData is read only when bit 0x1 or 0x2 is set; a null LiveData gives null text.
        String viewModelReplyCountsGetCount0 = (dirtyFlags & 0x3L) != 0 ? localViewModel != null ? (String) localViewModel.getValue() : null : null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after create, invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the
            // counter gets the current value once.
            TextViewBindingAdapter.setText(this.counter, viewModelReplyCountsGetCount0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit overwrites any earlier change bit, which it covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplyCountsGetCount((androidx.lifecycle.LiveData) localFieldObj, index);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0x1; onFieldChange passes that true back
     * so that a rebind follows.
     */
    private boolean onChangeViewModelReplyCountsGetCount(androidx.lifecycle.LiveData ViewModelReplyCountsGetCount, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_media from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemWidgetMediaBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 10, null, idToIndex);
        // Slot 1 becomes the counter view; the other slots follow the base constructor's parameter
        // order, not the slot order.
        final AdapterItemWidgetMediaBindingImpl result = new AdapterItemWidgetMediaBindingImpl(bindingComponent, view, (MaterialTextView) bindings[6], (ComposeView) bindings[9], (MaterialTextView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[8], (FrameLayout) bindings[7], (MaterialTextView) bindings[3], (TextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below sets it to 0x2.
        result.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
