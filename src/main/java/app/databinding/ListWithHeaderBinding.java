/*
 * Binds the language screen. create() maps five view slots, binds the included toolbar in slot 2
 * on its own, and passes only the list in slot 4 to the parent. The layout has no binding
 * expressions, so invalidateAll() just marks one bit and executeBindings() clears it without
 * touching a view.
 */
package app.databinding;

import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListWithHeaderBinding extends ActivityLanguageBinding {

    /**
     * Slots 2, 3 and 4 come from this table; slot 3 is mapped but not used by create().
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(2131362281, 2);
        idToIndex.put(2131362282, 3);
        idToIndex.put(R.id.language_list, 4);
    }

    public long dirtyFlags;

    public ListWithHeaderBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView root2) {
        super(bindingComponent, root, root2);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_language from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ListWithHeaderBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, idToIndex);
        var includedLayout = bindings[2];
        // The toolbar slot is null when the include is absent, so the toolbar is bound only when
        // present, and the binding that comes back is not kept.
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        ListWithHeaderBinding binding = new ListWithHeaderBinding(bindingComponent, view, (RecyclerView) bindings[4]);
        binding.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        // The tags on the root LinearLayout and the AppBarLayout, slots 0 and 1, are cleared
        // first. Then the root is tagged with this binding and a first rebind is requested.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
