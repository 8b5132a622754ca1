package app.onboarding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostEditorBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

// The views of fragment_on_boarding_login's binding (PostEditorBinding) under the names that
// OnBoardingLoginFragment reads.

val PostEditorBinding.loginButton: MaterialButton get() = primaryButton
val PostEditorBinding.keycloakLoginButton: MaterialButton get() = secondaryButton
val PostEditorBinding.authProviders: RecyclerView get() = commentList
val PostEditorBinding.loginUsernameInput: TextInputEditText get() = titleInput
val PostEditorBinding.loginPasswordInput: TextInputEditText get() = bodyInput
val PostEditorBinding.toolbar: TextView get() = labelTop
val PostEditorBinding.resetPasswordButton: TextView get() = hintLabel
val PostEditorBinding.registerButton: TextView get() = actionLabel
val PostEditorBinding.purchaseLink: TextView get() = counterText
val PostEditorBinding.loginErrorTextView: TextInputEditText get() = tagInput

fun PostEditorBinding.setViewModel(viewModel: OnboardingViewModel?) {
    mViewModel = viewModel
    invalidateAll()
}

/** Shows the message of [error] (a string id) under the password field; null clears it. */
fun PostEditorBinding.onErrorPopup(error: Int?) {
    bodyLayout.error = error?.let { root.context.getString(it) }
}
