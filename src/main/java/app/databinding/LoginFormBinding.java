package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.onboarding.OnboardingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for fragment_on_boarding_change_password: three input fields with their layouts, a header, a hint, an
 * avatar and a submit button.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  /**
   * Plain public field; nothing shown here reacts when it is assigned.
   */
  public OnboardingViewModel viewModel;

  /** The change-password screen's names for its three inputs and its status line. */
  @NonNull
  public TextInputEditText getOldPasswordInput() {
    return emailInput;
  }

  @NonNull
  public TextInputEditText getNewPasswordInput() {
    return passwordInput;
  }

  @NonNull
  public TextInputEditText getRepeatPasswordInput() {
    return confirmInput;
  }

  @NonNull
  public MaterialTextView getStatusText() {
    return headerText;
  }

  public LoginFormBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView avatarImage, MaterialButton submitButton, MaterialTextView headerText,
      TextInputEditText emailInput, MaterialTextView hintText, TextInputEditText passwordInput,
      TextInputEditText confirmInput, TextInputLayout emailLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout) {
    // Passes 5 as the first super argument, the same value CardListBinding passes.
    super(_bindingComponent, _root, 5);
    this.avatarImage = avatarImage;
    this.submitButton = submitButton;
    this.headerText = headerText;
    this.emailInput = emailInput;
    this.hintText = hintText;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    // The cast requires the layout to map to a LoginFormBinding subclass.
    return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding_change_password, root, attachToRoot, null);
  }

  public static LoginFormBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    // A view from another layout makes this cast fail.
    return (LoginFormBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_change_password);
  }
}
