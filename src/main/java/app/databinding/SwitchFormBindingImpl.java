/*
 * Concrete binding for activity_report_item. It maps seven slots and hands four of them to
 * SwitchFormBinding. No expression or observable exists, so the dirty flags only track whether the
 * first bind has run: create() sets them to -1, invalidateAll() replaces that with 1, and
 * executeBindings() clears them to 0.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

public final class SwitchFormBindingImpl extends SwitchFormBinding {
    /**
     * Starts at 0 when the constructor is used directly; create() sets it to -1 and then
     * invalidateAll() sets it to 1.
     */
    public long dirtyFlags;
    /**
     * Seven slots: 0 is the root ConstraintLayout, and 1–6 come from this map. Slots 1 and 3 are
     * mapped but not passed to the constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.app_bar_3, 1);
        viewIdToIndex.put(R.id.toolbar_2, 2);
        viewIdToIndex.put(2131363449, 3);
        viewIdToIndex.put(R.id.message_field, 4);
        viewIdToIndex.put(R.id.hate_speech_switch, 5);
        viewIdToIndex.put(R.id.report_button, 6);
    }

    public SwitchFormBindingImpl(DataBindingComponent bindingComponent, View root, SwitchMaterial switchToggle, TextInputEditText inputField, MaterialButton saveButton, Toolbar toolbar) {
        super(bindingComponent, root, switchToggle, inputField, saveButton, toolbar);
    }

    @Override
    public final void executeBindings() {
        // No views depend on data, so a bind pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is the full-rebind marker; executeBindings() clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldID) {
        // Nothing is observed, so every change notification returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_report_item from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SwitchFormBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 7, null, viewIdToIndex);
        // Slot 5 is the switch, 4 the input field, 6 the button and 2 the toolbar, each cast to
        // the type the constructor expects.
        SwitchFormBindingImpl binding = new SwitchFormBindingImpl(bindingComponent, view, (SwitchMaterial) bindings[5], (TextInputEditText) bindings[4], (MaterialButton) bindings[6], (Toolbar) bindings[2]);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        // The pending state is set to 1 and a rebind is scheduled, so hasPendingBindings() is true
        // until that pass runs.
        binding.invalidateAll();
        return binding;
    }
}
