package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.messenger.android.R;

/**
 * Binding for a layout whose views are only looked up by id; it observes nothing, so its dirty
 * state is a single flag.
 */
public final class TimelineMenuBindingImpl extends TimelineMenuBinding {

    /**
     * Maps view ids to their slot in the bound-view array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 1);
        sViewsWithIds.put(R.id.mark_all_as_read, 2);
        sViewsWithIds.put(R.id.mark_all_as_read_section, 3);
        sViewsWithIds.put(R.id.mark_all_as_read_text, 4);
        sViewsWithIds.put(R.id.logout, 5);
        sViewsWithIds.put(R.id.logout_text, 6);
        sViewsWithIds.put(R.id.logout_section, 7);
    }

    public long mDirtyFlags0;

    public TimelineMenuBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout container, TextView firstLabel,
            LinearLayout firstItem, TextView secondLabel, LinearLayout secondItem, TextView thirdLabel,
            LinearLayout thirdItem) {
        super(bindingComponent, root, container, firstLabel, firstItem, secondLabel, secondItem, thirdLabel,
                thirdItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags0 = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags0 = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
