package app.callbacks

import android.content.DialogInterface

/** A dialog button that only closes its dialog; [kind] tells which screen's dialog it belongs to. */
class DismissClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
