package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.lock.password.PasswordFragmentUiModel;

/**
 * Binding for PIN entry; viewModel feeds the two button labels.
 */
public abstract class PinLoginBinding extends F2.i_2 {
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextInputLayout pinInputLayout;
    public final PinView pinView;
    public final ConstraintLayout pinContainer;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    /**
     * Public and unguarded; the implementation reads it during the binding pass, where null leaves
     * both labels null.
     */
    public PasswordFragmentUiModel viewModel;

    public PinLoginBinding(F2.c_2 bindingComponent, View root,
                           TextView titleLabel, TextView subtitleLabel,
                           TextInputLayout pinInputLayout, PinView pinView,
                           ConstraintLayout pinContainer, MaterialButton confirmButton,
                           MaterialButton cancelButton) {
        // Zero observed fields: a change inside viewModel is not seen until a rebind is requested.
        super(0, root, bindingComponent);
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
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to a PinLoginBinding.
        return (PinLoginBinding) F2.i_2.L(inflater, 2131558621, root, attachToRoot, null);
    }

    public static PinLoginBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Bind uses the same layout id as inflate.
        return (PinLoginBinding) F2.i_2.G(2131558621, view, null);
    }
}
