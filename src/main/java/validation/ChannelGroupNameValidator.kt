package validation

import javax.inject.Inject

/** Checks a group channel's new name before it is saved: some text, at most 255 characters. */
class ChannelGroupNameValidator @Inject constructor() {
    fun isValid(name: CharSequence): Boolean = name.isNotBlank() && name.length <= 255
}
