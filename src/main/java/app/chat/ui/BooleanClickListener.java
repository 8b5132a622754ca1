/*
 * Turns a view click into one call on callback with a Boolean. Kind 0 passes Boolean.FALSE, and
 * every other kind, negative ones included, passes Boolean.TRUE.
 */
package app.chat.ui;

import android.view.View;

import app.chat2.ChatActionHandler;
import com.quaranix.messenger.android.views.ChatBoxView;

public final class BooleanClickListener implements View.OnClickListener {

    public final int kind;
    public final be.k callback;

    public BooleanClickListener(ChatActionHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        be.k i;
        // The kind fixed at construction decides the value on each click, and a null callback
        // throws NullPointerException.
        switch (kind) {
            case 0:
                int flags = ChatBoxView.defaultFlags;
                i = callback;
                i.invoke(Boolean.FALSE);
                break;
            default:
                flags = ChatBoxView.defaultFlags;
                i = callback;
                i.invoke(Boolean.TRUE);
                break;
        }
    }
}
