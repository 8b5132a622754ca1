/*
 * Shows the typed domain with a fixed suffix appended while the user types: on each text change it
 * hides both views once the text contains a dot and otherwise shows them. It also fills the suffix
 * field with the text plus ".company.example".
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quaranix.messenger.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DomainSuffixWatcher : TextWatcher {

    /**
     * Must be set before any text change, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var domainSuffix: TextInputEditText
    lateinit var domainTextInputLayout: TextInputLayout

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        domainSuffix.visibility = if (s != null && s.contains(".")) View.GONE else View.VISIBLE
        domainTextInputLayout.visibility = if (s == null || !s.contains(".")) View.VISIBLE else View.GONE

        // For example, "acme" gives "acme.company.example"; empty or null text gives the resource
        // placeholder with the suffix.
        domainSuffix.setText(if ((s?.length ?: 0) > 0) {
            "$s.company.example"
        } else {
            val suffix = domainSuffix.resources.getString(R.string.enter_valid_coyo_address)
            suffix + ".company.example"
        })
    }

    override fun afterTextChanged(s: Editable?) {}
}
