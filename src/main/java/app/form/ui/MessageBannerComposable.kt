package app.form.ui

import J0.M0_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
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
        // A null flag counts as no error, so nothing is drawn.
        if (errorMessage == true) {
            M0_2.a(
                b_2.p(R.drawable.messenger_icon_clamp, composer, 6),
                when (kind) {
                    0 -> "Error"

                    else -> "Invalid URL"
                },
                null,
                textColor,
                composer,
                48,
                4,
            )
        }
    }
}
