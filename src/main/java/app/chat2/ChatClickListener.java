/*
 * On a click, loads the attachment of the captured channel message into the audio message holder.
 */
package app.chat2;

import android.view.View;

import app.chat.ChannelMessage;
import app.model2.Attachment;

public final class ChatClickListener implements View.OnClickListener {

    public final int mode;

    public final AudioMessageViewHolder controller;

    public final ChannelMessage source;

    public ChatClickListener(AudioMessageViewHolder _controller, ChannelMessage _source, int _mode) {
        mode = _mode;
        controller = _controller;
        source = _source;
    }

    @Override
    public final void onClick(View _view) {
        // Either mode value leads to the same call. The message's attachment is read at click
        // time, not at construction, and passed to loadAttachment.
        int handled = mode;
        ChannelMessage message = source;
        AudioMessageViewHolder owner = controller;
        switch (handled) {
            case 0:
                Attachment attachment = message.getAttachment();
                owner.loadAttachment(attachment);
                return;
            default:
                attachment = message.getAttachment();
                owner.loadAttachment(attachment);
                return;
        }
    }
}
