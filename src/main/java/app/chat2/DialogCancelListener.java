/*
 * When a dialog is cancelled, tells the host activity's message adapter to clear its new-message
 * markers.
 */
package app.chat2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final ChannelActivity host;

    public DialogCancelListener(ChannelActivity _host) {
        host = _host;
    }

    @Override
    public final void onCancel(DialogInterface _dialog) {
        host.getMessageAdapter().clearNewMarkers();
    }
}
