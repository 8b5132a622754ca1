package app.about

import app.databinding.TwoLabelSwitchBinding

/**
 * Observer body of the about screen's crash-report switch: [kind] 0 shows the translated title, 1 its description.
 */
class AboutSwitchLambda(private val binding: TwoLabelSwitchBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) binding.titleText.text = value as String? else binding.subtitleText.text = value as String?
    }
}
