/*
 * Hands a long click on any view to host and returns whether host.performLongClick() handled it.
 */
package app.chat.ui;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {

    public final View host;

    public LongClickForwarder(View host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        return host.performLongClick();
    }
}
