package app.onboarding

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the change-password inputs; [kind] 0 is the one all three share: after any edit the
 * submit button is enabled only while the old, the new and the repeated password are all filled.
 */
class TextWatcherImpl(private val fragment: Any?, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val owner = fragment as ChangePasswordFragment
                val binding = owner.bindingDelegate.getValue(owner, ChangePasswordFragment.bindingProperties[0])
                binding.actionButton.isEnabled = !binding.firstPasswordInput.text.isNullOrEmpty() &&
                    !binding.secondPasswordInput.text.isNullOrEmpty() &&
                    !binding.thirdPasswordInput.text.isNullOrEmpty()
            }
            else -> throw IllegalArgumentException("TextWatcherImpl kind $kind")
        }
    }
}
