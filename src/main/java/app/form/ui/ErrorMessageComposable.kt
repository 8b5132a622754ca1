/*
 * Draws a clamp icon tinted with a packed color value. It draws only when an error message id is
 * present and showing is switched on; otherwise it emits nothing.
 */
package app.form.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.runComposable
import com.quaranix.messenger.android.R

class ErrorMessageComposable constructor(
    val errorMessage: Int?,
    val showError: Boolean?,
    val textColor: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A null showError counts as hidden, since only an exact true passes, and the message id
        // is checked for null but never displayed.
        if (errorMessage != null && showError == true) {
            composer.runComposable {
                // The Long is reinterpreted as a ULong so that Color receives the packed bits
                // unchanged.
                Icon(
                    painterResource(R.drawable.messenger_icon_clamp),
                    "Error",
                    tint = Color(textColor.toULong()),
                )
            }
        }
    }
}
