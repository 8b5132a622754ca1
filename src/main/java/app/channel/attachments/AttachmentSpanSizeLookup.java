/*
 * Tells a GridLayoutManager how many columns each attachment cell spans. It asks the activity's
 * view model for the item type at that position.
 */
package app.channel.attachments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity;

public final class AttachmentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChannelAttachmentsActivity activity;

    public AttachmentSpanSizeLookup(ChannelAttachmentsActivity activity) {
        this.activity = activity;
    }

    // Items of type 2 span two columns, everything else one.
    @Override
    public final int getSpanSize(int position) {
        // The type is read from the view model on every call, so spans track the list as it
        // currently stands.
        int viewType = activity.getViewModel().getItemType(position);
        if (viewType != 1 && viewType == 2) {
            return 2;
        }
        return 1;
    }
}
