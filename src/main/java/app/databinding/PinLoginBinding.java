/*
 * Declares the base binding for the password screen. It holds the title and subtitle labels, the
 * PIN entry and its input layout, the container, and the confirm and cancel buttons. It also holds
 * a PasswordFragmentUIModel whose strings become the two button labels. The subclass reads
 * viewModel during executeBindings, so it must be assigned before a rebind for those labels to
 * show.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

import app.lock.password.PasswordFragmentUIModel;

public abstract class PinLoginBinding extends ViewDataBinding {
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextInputLayout pinInputLayout;
    public final PinView pinView;
    public final ConstraintLayout pinContainer;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    /**
     * Plain field with no setter here: assigning it marks nothing dirty, so the button texts
     * change only after the dirty flags are set again, for instance by invalidateAll.
     */
    public PasswordFragmentUIModel viewModel;

    public PinLoginBinding(DataBindingComponent bindingComponent, View root,
                           TextView titleLabel, TextView subtitleLabel,
                           TextInputLayout pinInputLayout, PinView pinView,
                           ConstraintLayout pinContainer, MaterialButton confirmButton,
                           MaterialButton cancelButton) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.pinInputLayout = pinInputLayout;
        this.pinView = pinView;
        this.pinContainer = pinContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static PinLoginBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // A null component makes inflateInternal use the default binding component.
        return (PinLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, null);
    }

    public static PinLoginBinding bind(View view) {
        return (PinLoginBinding) ViewDataBinding.bind(null, view, R.layout.fragment_password);
    }
}
