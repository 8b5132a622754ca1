package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Generated form binding with no expressions; the id map lists views that are not stored as
 * fields.
 */
public final class SwitchFormBindingImpl extends SwitchFormBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // The slot numbers must match the layout's view order for the superclass fields to get the
        // right views.
        viewIdToIndex.put(2131361893, 1);
        viewIdToIndex.put(2131363508, 2);
        viewIdToIndex.put(2131363449, 3);
        viewIdToIndex.put(2131363175, 4);
        viewIdToIndex.put(2131363174, 5);
        viewIdToIndex.put(2131363260, 6);
    }

    public SwitchFormBindingImpl(F2.c_2 bindingComponent, View root, SwitchMaterial switchToggle, TextInputEditText inputField, MaterialButton saveButton, Toolbar toolbar) {
        super(bindingComponent, root, switchToggle, inputField, saveButton, toolbar);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 is the full-rebind marker; H() clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int fieldID, Object obj) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }
}
