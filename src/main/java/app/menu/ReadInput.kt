package app.menu

import app.databinding.ConstraintCardBinding
import app.databinding.ItemTextBinding

/**
 * Puts a translated title into one row of the menu screen: kind 2 the user header's title, any
 * other kind the label of a text row (settings, notifications).
 */
class ReadInput(val binding: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String?
        when (kind) {
            2 -> (binding as ConstraintCardBinding).titleText.text = text
            else -> (binding as ItemTextBinding).labelText.text = text
        }
    }
}
