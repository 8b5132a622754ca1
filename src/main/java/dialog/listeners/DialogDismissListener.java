/*
 * Dialog dismiss listener that ignores every dismiss event it receives.
 */
package dialog.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {}
}
