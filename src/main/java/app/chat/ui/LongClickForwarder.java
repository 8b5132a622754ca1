package app.chat.ui;

import android.view.View;

/**
 * Delegates long clicks to the host so the host decides consumption.
 */
public final class LongClickForwarder implements View.OnLongClickListener {

    public final SyncUploadAction host;

    public LongClickForwarder(SyncUploadAction host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The host's return value tells the framework whether the long click was consumed.
        return host.performLongClick();
    }
}
