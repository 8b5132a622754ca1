/*
 * Implements the binding for the password layout. create maps the root, both buttons and four
 * id-mapped views into seven slots, then invalidates. The next rebind copies and clears the dirty
 * flags under the lock, reads two strings from viewModel and sets them as the confirm and cancel
 * button texts.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

import app.lock.password.PasswordFragmentUIModel;

public final class PinLoginBindingImpl extends PinLoginBinding  {

    /**
     * Slots 0 to 2 are not in this table; mapBindings fills them from the views' own binding tags,
     * which create clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view3_2, 3);
        sViewsWithIds.put(R.id.input_layout4, 4);
        sViewsWithIds.put(R.id.pin_view5, 5);
        sViewsWithIds.put(R.id.text_view6, 6);
    }
    /**
     * invalidateAll sets bit 0x2, and executeBindings updates the buttons when bit 0x1 or 0x2 is
     * set.
     */
    public long mDirtyFlags;

    public PinLoginBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleLabel, TextView subtitleLabel,
            TextInputLayout pinInputLayout, PinView pinView, ConstraintLayout pinContainer,
            MaterialButton confirmButton, MaterialButton cancelButton) {
        super(bindingComponent, root, titleLabel, subtitleLabel, pinInputLayout, pinView, pinContainer,
                confirmButton, cancelButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x2 alone is
                // enough for executeBindings to refresh both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step, so a flag set after this point
            // stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResetButtonText = null;
        java.lang.String viewModelAppLockOptionsText = null;
        PasswordFragmentUIModel viewModel = this.viewModel;

        // Example: after create the flags are 0x2, and 0x2 & 0x3 = 0x2, so both strings are read;
        // with a null viewModel they stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelAppLockOptionsText = viewModel.getStringAppLockOptions();
                    viewModelResetButtonText = viewModel.getStringResetButton();
                }
        }
        // This uses the same mask as above, so the buttons are written exactly when the strings
        // were read; confirmButton gets the app-lock options text and cancelButton the reset text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelAppLockOptionsText);
            TextViewBindingAdapter.setText(this.cancelButton, viewModelResetButtonText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_password from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static PinLoginBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Seven slots and no includes: 0 is the root container, 1 and 2 are the buttons, and 3 to
        // 6 come from sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        MaterialButton button1 = (MaterialButton) views[1];
        MaterialButton button2 = (MaterialButton) views[2];
        // titleLabel comes from slot 3, subtitleLabel from slot 6, the input layout from slot 4
        // and the PIN view from slot 5.
        PinLoginBindingImpl binding = new PinLoginBindingImpl(bindingComponent, view, (TextView) views[3], (TextView) views[6], (TextInputLayout) views[4], (PinView) views[5], (ConstraintLayout) views[0], (MaterialButton) views[1], (MaterialButton) views[2]);
        binding.mDirtyFlags = -1L;
        // Clears the mapper's tags on the root and both buttons before the root gets this binding.
        constraintLayout0.setTag(null);
        button1.setTag(null);
        button2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
