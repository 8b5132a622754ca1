package app.onboarding

import android.text.Editable
import android.text.TextWatcher

/** Clears the login screen's error message as soon as the user edits a field again. */
class FocusClearedErrorHandler(private val fragment: OnBoardingLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.errorMessage.value = null
    }
}
