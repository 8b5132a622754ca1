/*
 * Runs a stored no-argument function when a view is clicked. Every kind, including values other
 * than 0 and 1, ends in exactly one action.invoke() call, so kind picks a branch but never changes
 * the outcome.
 */
package app.chat.ui;

import android.view.View;

import com.quaranix.messenger.android.views.ChatBoxView;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final kotlin.jvm.functions.Function0<?> action;

    public ActionClickListener(int kind, kotlin.jvm.functions.Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.functions.Function0<?> c;
        // The invoke result is discarded, and a null action throws NullPointerException on the
        // click.
        switch (kind) {
            case 0:
                int flags = ChatBoxView.defaultFlags;
                c = action;
                c.invoke();
                break;
            case 1:
                c=action;
                c.invoke();
                break;
            default:
                c=action;
                c.invoke();
                break;
        }
    }
}
