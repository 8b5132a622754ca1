package app.createchannel2

import android.content.Context
import android.widget.Toast

/** Shows [message] as a short toast (the group name screen's error for an invalid name). */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
