package extensions

import android.content.Context
import android.widget.Toast
import ui.UiMessage

/** Shows the message briefly over the screen. */
fun UiMessage.show(context: Context) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
