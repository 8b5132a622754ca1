package app.contactdetails

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputLayout

/**
 * Picks an option in a user field's choice dialog: the field's text becomes the chosen option's
 * value ([labels] are the translated texts the dialog lists, in the same order).
 */
class OptionClickListener(
    private val input: TextInputLayout,
    private val labels: Array<String>,
    private val values: List<String>?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        input.editText?.setText(values?.getOrNull(which) ?: labels[which])
    }
}
