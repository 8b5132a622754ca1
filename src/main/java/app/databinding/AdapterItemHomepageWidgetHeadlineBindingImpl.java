/*
 * Binds the homepage widget headline layout by writing text into its one text view. Two dirty bits
 * drive it: value 1 is set when local field 0 reports a whole-object change, and value 2 is set by
 * invalidateAll. executeBindings takes and clears the flags under the lock. If either bit was set,
 * it then calls the text-view binding adapter with null text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public final class AdapterItemHomepageWidgetHeadlineBindingImpl extends AdapterItemHomepageWidgetHeadlineBinding {

    public long mDirtyFlags0;

    public AdapterItemHomepageWidgetHeadlineBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a change reported during this pass sets
            // fresh flags for the next pass instead of being lost.
            dirty = mDirtyFlags0;
            mDirtyFlags0 = 0L;
        }

        // The mask 0x3 covers both bits; for example, after create the flags are 2, and 2 & 3 = 2,
        // so the text is set.
        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags0 = 0x02L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                // Only field id 0, a whole-object change, sets bit 0; any other id returns false.
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x01L;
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
     * Builds the binding of layout adapter_item_homepage_widget_headline from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemHomepageWidgetHeadlineBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        final AdapterItemHomepageWidgetHeadlineBindingImpl result = new AdapterItemHomepageWidgetHeadlineBindingImpl(bindingComponent, view, (TextView) bindings[0]);
        // invalidateAll replaces this -1 with 2 before create returns.
        result.mDirtyFlags0 = -1L;
        result.textView.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
