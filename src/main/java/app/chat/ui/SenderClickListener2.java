/*
 * Reports a click on a sender to a ClickSender. All four branches, default included, do the same
 * thing, so kind does not change behavior. When sender is null, the click is ignored. Otherwise
 * toSender() converts it on each click, and the result goes to listener.onSenderClick.
 */
package app.chat.ui;

import android.view.View;

import app.timeline2.ClickSender;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class SenderClickListener2 implements View.OnClickListener {
    public final SenderItemResponse sender;
    public final ClickSender listener;
    public final int kind;

    public SenderClickListener2(SenderItemResponse sender, ClickSender listener, int kind) {
        this.kind = kind;
        this.sender = sender;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int flags = TimelineHeaderView.defaultFlags;
                // Only sender is checked, so a null listener with a non-null sender throws
                // NullPointerException.
                if (sender != null) {
                    listener.onSenderClick(sender.toSender());
                }
                break;
            case 1:
                flags = TimelineHeaderView.defaultFlags;
                if (sender != null) {
                    listener.onSenderClick(sender.toSender());
                }
                break;
            case 2:
                flags = TimelineHeaderView.defaultFlags;
                if (sender != null) {
                    listener.onSenderClick(sender.toSender());
                }
                break;
            default:
                flags = TimelineHeaderView.defaultFlags;
                if (sender != null) {
                    listener.onSenderClick(sender.toSender());
                }
                break;
        }
    }
}
