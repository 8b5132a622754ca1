package app.toast

import android.content.Context
import android.widget.Toast

/** Short toasts of the app's texts. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
