/*
 * Shows one LiveData string in the text view of a card. The source is kept in the inherited field
 * lifecycleOwner; onFieldChange sets bit 1 when it changes and invalidateAll sets bit 2, and
 * executeBindings writes the text whenever either bit, mask 3, is set. create maps the card root
 * and text view into two slots, clears their tags and schedules the first pass.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public final class SingleTextBindingImpl extends AdapterItemGlobalSearchFooterBinding {

    public long mDirtyFlags;

    public SingleTextBindingImpl(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    // The message source (slot 0) and the rebind steps, as the search result holder sets them.
    public androidx.lifecycle.LiveData getMMessage() {
        return lifecycleOwner;
    }

    public void setMMessage(androidx.lifecycle.LiveData message) {
        // Only stores the reference and sets no dirty bit, so executeBindings will not read the
        // new source until a field change or invalidateAll sets bit 1 or 2.
        lifecycleOwner = message;
    }

    @Override
    public boolean updateLiveDataRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        // Declared public so code outside the binding hierarchy can register a LiveData in a local
        // field; the work is the superclass's.
        return super.updateLiveDataRegistration(localFieldId, observable);
    }

    @Override
    public void requestRebind() {
        // Also declared public, with the superclass behavior unchanged.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock so changes arriving mid-pass survive into the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData lifecycleOwner = this.lifecycleOwner;
        // Mask 3 covers bit 1 (source changed) and bit 2 (invalidateAll); e.g. flags 2 read the
        // current value, while flags 0 skip both the read and the write.
        String text = ((dirtyFlags & 3) == 0 || lifecycleOwner == null) ? null : (String) lifecycleOwner.getValue();
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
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
            // Bit 2 lies in mask 3, so the next pass rewrites the text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            // Only fieldId 0 of local field 0 marks bit 1 and requests a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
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
     * Builds the binding of layout adapter_item_global_search_footer from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SingleTextBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 2 slots, the CardView root at 0 and the TextView at 1; no id table is passed.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        SingleTextBindingImpl binding = new SingleTextBindingImpl(bindingComponent, view, (TextView) bindings[1]);
        // -1 marks all bits; invalidateAll narrows it to 2.
        binding.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
