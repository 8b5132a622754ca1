/*
 * Draws a tinted clamp icon when the error flag is exactly true, with a content description chosen
 * by kind.
 */
package app.form.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.runComposable
import com.quaranix.messenger.android.R

class MessageBannerComposable constructor(
    val errorMessage: Boolean?,
    val textColor: Long,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A null flag is treated like false, and nothing is emitted.
        if (errorMessage == true) {
            composer.runComposable {
                Icon(
                    painterResource(R.drawable.messenger_icon_clamp),
                    when (kind) {
                        // Only kind 0 gives Error; every other value, negatives included, gives
                        // Invalid URL.
                        0 -> "Error"

                        else -> "Invalid URL"
                    },
                    tint = Color(textColor.toULong()),
                )
            }
        }
    }
}
