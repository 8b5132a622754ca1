package app.onboarding

import androidx.appcompat.widget.AppCompatImageView
import app.databinding.LoginFormBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

// The views of fragment_on_boarding_change_password's binding (LoginFormBinding) under the names
// that ChangePasswordFragment reads: the old, the new and the repeated password, the submit button
// and the leave icon.

val LoginFormBinding.actionButton: MaterialButton get() = submitButton
val LoginFormBinding.firstPasswordInput: TextInputEditText get() = emailInput
val LoginFormBinding.secondPasswordInput: TextInputEditText get() = passwordInput
val LoginFormBinding.thirdPasswordInput: TextInputEditText get() = confirmInput

/** The icon at the top of the screen that leaves it (OnClickListenerImpl2 kind 0). */
val LoginFormBinding.secondaryButton: AppCompatImageView get() = avatarImage
