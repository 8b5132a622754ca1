package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.lock.password.PasswordFragmentUiModel;
import app.utils.BindingAdaptersKt;

/**
 * Binding that copies two texts from the view model onto the buttons.
 */
public final class PinLoginBindingImpl extends PinLoginBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Tags start at 3; lower tags are not listed in this map.
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131362663, 4);
        sViewsWithIds.put(2131362664, 5);
        sViewsWithIds.put(2131362404, 6);
    }
    public long mDirtyFlags;

    public PinLoginBindingImpl(F2.c_2 bindingComponent, View root, TextView titleLabel, TextView subtitleLabel,
            TextInputLayout pinInputLayout, PinView pinView, ConstraintLayout pinContainer,
            MaterialButton confirmButton, MaterialButton cancelButton) {
        super(bindingComponent, root, titleLabel, subtitleLabel, pinInputLayout, pinView, pinContainer,
                confirmButton, cancelButton);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 is left for a viewModel change, and both pass the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void H() {
        // Flags are copied and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResetButtonText = null;
        java.lang.String viewModelAppLockOptionsText = null;
        PasswordFragmentUiModel viewModel = this.viewModel;

        // Either bit 0x1 or 0x2 means the labels must be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null viewModel both texts stay null and are passed on as null.
                if (viewModel != null) {
                    viewModelAppLockOptionsText = viewModel.appLockOptionsText;
                    viewModelResetButtonText = viewModel.resetButtonText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // confirmButton gets appLockOptionsText and cancelButton gets resetButtonText.
            BindingAdaptersKt.setTextIfChanged(this.confirmButton, viewModelAppLockOptionsText);
            BindingAdaptersKt.setTextIfChanged(this.cancelButton, viewModelResetButtonText);
        }
    }
}
