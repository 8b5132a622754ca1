/*
 * When a dialog is dismissed, cancellation included, clears the new-message markers in the host
 * activity's message adapter.
 */
package app.chat2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ChannelActivity host;

    public DialogDismissListener(ChannelActivity _host) {
        host = _host;
    }

    @Override
    public final void onDismiss(DialogInterface _dialog) {
        host.getMessageAdapter().clearNewMarkers();
    }
}
