package app.about

import app.databinding.ProfileSummaryBinding

/**
 * Observer body of the about screen's entries: shows each translated label that arrives as the entry's title.
 * [kind] names the entry (0 domain, 1 backend version, 2 terms, 3 and 4 the links).
 */
class SettingsBindingLambda(private val binding: ProfileSummaryBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        binding.titleText.text = value as String?
    }
}
