/*
 * Dialog cancel listener that ignores every cancel event it receives.
 */
package dialog.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {}
}
