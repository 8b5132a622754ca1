/*
 * Concrete binding that writes the String held by textLiveData into titleText. Two dirty bits
 * drive it: onFieldChange sets 1 when local field 0 reports a change, and invalidateAll sets 2.
 * executeBindings takes a snapshot of the flags and clears them under the instance lock. It then
 * reads the LiveData and writes the title outside the lock, and only when either bit is set.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;


public final class LiveTextBindingImpl extends LiveTextBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // These ids get slots 2 to 4 and slot 0 is the root, so mapBindings is asked for five
        // entries.
        sparseIntArray.put(R.id.title_layout, 2);
        viewIdToIndex.put(R.id.title_text, 3);
        viewIdToIndex.put(R.id.status_layout, 4);
    }

    public LiveTextBindingImpl(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(bindingComponent, view, materialTextView, materialTextView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Because the flags are copied and cleared together, a change that arrives during the
            // pass sets a fresh bit and is handled by the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData liveData = this.textLiveData;
        // Mask 3 covers both bits. With flags 1 or 2 the value is read; with 0 the text stays null
        // and is not written. A null LiveData also gives null.
        String text = (j & 3) != 0 && liveData != null ? (String) liveData.getValue() : null;
        if ((j & 3) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed;
            // a null text shows an empty title.
            TextViewBindingAdapter.setText(this.titleText, text);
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
        synchronized (this) {
            // Assigning 2 replaces any pending 1, and both bits lead to the same title update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with field id 0, meaning the whole object changed, is handled;
        // anything else returns false and causes no rebind.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            // The OR keeps bit 2 if an invalidation is already pending.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout wiki_article_item_view from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static LiveTextBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, viewIdToIndex);
        // titleText comes from slot 1 and subtitleText from slot 3.
        LiveTextBindingImpl binding = new LiveTextBindingImpl(bindingComponent, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        // -1 marks everything dirty; invalidateAll then sets it to 2.
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
