/*
 * Dialog click listener that ignores every click, whatever button index arrives.
 */
package dialog.listeners;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
