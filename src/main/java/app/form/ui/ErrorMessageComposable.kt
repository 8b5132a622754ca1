package app.form.ui

import J0.M0_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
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
        // The icon is drawn only when a message exists and showing was explicitly requested; a
        // null showError counts as hidden.
        if (errorMessage != null && showError == true) {
            M0_2.a(
                b_2.p(R.drawable.messenger_icon_clamp, composer, 6),
                "Error",
                null,
                textColor,
                composer,
                48,
                4,
            )
        }
    }
}
