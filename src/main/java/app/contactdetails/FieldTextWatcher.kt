/*
 * Validates a text field as the user types and shows or clears an error on its TextInputLayout.
 * The validator type picks both the regex and the error message. Only afterTextChanged does work.
 * A value is flagged only while the view model is in edit mode and the text is non-empty and does
 * not match the regex, so empty input always clears the error.
 */
package app.contactdetails

import android.content.Context
import com.quaranix.messenger.android.R
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class FieldTextWatcher(
    private val context: Context,
    private val textInputLayout: TextInputLayout,
    private val viewModel: ContactDetailsViewModel,
    val validatorType: Int,
) : TextWatcher {
    companion object {
        const val URL_VALIDATOR = 1
        const val PHONE_VALIDATOR = 2
        const val EMAIL_VALIDATOR = 0
    }

    private val pattern: Pattern = when (validatorType) {
        EMAIL_VALIDATOR -> Pattern.compile("^[-a-zA-Z0-9~!\$%^&*_=+}{\\'?]+(\\.[-a-zA-Z0-9~!\$%^&*_=+}{\\'?]+)*@([a-zA-Z0-9_][-a-zA-Z0-9_]*(\\.[-a-zA-Z0-9_]+)*\\.([a-zA-Z]+)|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,5})?\$")
        URL_VALIDATOR -> Pattern.compile("^((ftp|http|https):\\/\\/|(\\/))[^ \\\"]+\$")
        PHONE_VALIDATOR -> Pattern.compile("^\\+?[ \\/\\.0-9()-]+\$")
        else -> Pattern.compile("^[-a-zA-Z0-9~!\$%^&*_=+}{\\'?]+(\\.[-a-zA-Z0-9~!\$%^&*_=+}{\\'?]+)*@([a-zA-Z0-9_][-a-zA-Z0-9_]*(\\.[-a-zA-Z0-9_]+)*\\.([a-zA-Z]+)|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,5})?\$")
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (validatorType) {
            EMAIL_VALIDATOR -> {
            }

            URL_VALIDATOR -> {
            }

            else -> {
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (validatorType) {
            EMAIL_VALIDATOR -> {
            }

            URL_VALIDATOR -> {
            }

            else -> {
            }
        }
    }

    /**
     * Type 0 gets the email message, type 1 the URL message, and any other type the phone message.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (validatorType) {
            EMAIL_VALIDATOR -> editValue(editable.toString())

            URL_VALIDATOR -> editValue(editable.toString(), R.string.contacts_enter_url)

            else -> editValue(editable.toString(), R.string.contacts_enter_phone)
        }
    }

    private fun editValue(value: String, @StringRes errorText: Int = R.string.contacts_enter_email) {
        if (viewModel.isEditMode.value == true &&
            value.isNotEmpty() && !pattern.matcher(value).matches()
        ) {
            // The message is written only while no error is shown, so an error already displayed
            // keeps its text until the field becomes valid or empty.
            if (!textInputLayout.isErrorEnabled) {
                textInputLayout.error = context.resources.getString(errorText)
            }
        } else {
            // Disabling the error also hides its message.
            textInputLayout.isErrorEnabled = false
        }
    }
}
