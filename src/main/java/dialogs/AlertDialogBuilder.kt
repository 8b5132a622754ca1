package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A Material alert dialog builder whose message its callers set through [params]; [show] applies it.
 */
class AlertDialogBuilder(context: Context, themeResId: Int) : MaterialAlertDialogBuilder(context, themeResId) {

    /** The dialog's texts as the callers fill them before [show]. */
    class Params {
        @JvmField var message: CharSequence? = null
    }

    @JvmField val params = Params()

    override fun show(): AlertDialog {
        setMessage(params.message)
        return super.show()
    }
}
