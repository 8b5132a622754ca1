/*
 * Concrete binding for fragment_home_contacts with no bound expressions. create maps the root, a
 * list and two text views into a four-slot array and passes them to the superclass fields. The
 * dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * each under the instance lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public final class ListScreenBindingImpl extends FragmentHomeContactsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        super(bindingComponent, root, rootLayout, titleText, subtitleText, itemList);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The slot order set here is the one create relies on when it picks the views out of the
        // array.
        viewIdMap = sparseIntArray;
        // The view with this id lands in slot 1, which create casts to the RecyclerView.
        sparseIntArray.put(2131362270, 1);
        // text_view2_3 lands in slot 2 and text_view3_3 in slot 3.
        viewIdMap.put(R.id.text_view2_3, 2);
        viewIdMap.put(R.id.text_view3_3, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // No local fields are observed, so no change ever reaches this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_home_contacts from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ListScreenBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 4, null, viewIdMap);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        // Slot 3 becomes titleText and slot 2 becomes subtitleText, so text_view3_3 is the title
        // and text_view2_3 is the subtitle.
        ListScreenBindingImpl binding = new ListScreenBindingImpl(bindingComponent, view, (ConstraintLayout) views[0], (TextView) views[3], (TextView) views[2], (RecyclerView) views[1]);
        // Replaced with 1 by the invalidateAll call below.
        binding.dirtyFlags = -1L;
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
