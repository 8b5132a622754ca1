/*
 * A single text watcher that sends edits to one target, chosen by the type code. The target must
 * be of the class that matches its code, or the cast throws. afterTextChanged handles only code 4,
 * and onTextChanged handles codes 0 to 3. Any other code does nothing.
 */
package app.chat.ui

import android.text.Editable
import app.kudos.TimelineCreateViewModel
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.views.ChatBoxView
import com.quaranix.messenger.android.views.InputBox
import java.util.Locale
import search.SearchFragment

class MultiTextWatcher(
    private val target: Any,
    private val type: Int,
) : SimpleTextWatcher() {

    override fun afterTextChanged(sequence: Editable?) {
        when (type) {
            4 -> (target as TimelineCreateViewModel).apply {
                // the lower-cased text is computed but not used
                sequence?.toString()?.lowercase(Locale.US)
                searchTextState.value = sequence.toString()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> (target as ChatBoxView).handleTextChange(s.toString())

            1 -> (target as InputBox).onTextChanged(s.toString())

            2 -> (target as SearchFragment).apply {
                if (s != null) {
                    // Blank input such as "   " is sent as an empty string. A null sequence
                    // changes nothing.
                    if (s.isBlank()) viewModel.searchTerm.setContent("")
                    else viewModel.searchTerm.setContent(s.toString())
                }
            }

            3 -> (target as PasswordFragment).apply {
                // The password is submitted automatically at 4 characters for ordinal 0 and at 6
                // for ordinal 1. Other ordinals never submit from here.
                when (inputComplexity.ordinal) {
                    0 -> if (s?.length == 4) submitPassword()
                    1 -> if (s?.length == 6) submitPassword()
                }
            }
        }
    }
}
