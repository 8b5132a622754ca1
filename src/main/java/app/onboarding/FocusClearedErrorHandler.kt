package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import app.databinding.PostEditorBinding

/**
 * Clears the login screen's error message under the password field as soon as the user edits a field
 * again (the view model's message stream carries messages only: the onboarding screen shows each one).
 */
class FocusClearedErrorHandler(private val fragment: OnBoardingLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.view?.let { DataBindingUtil.getBinding<PostEditorBinding>(it) }?.onErrorPopup(null)
    }
}
