package app.channels.ui;

import app.model2.ChannelItem;

/**
 * Receives a single ChannelItem when a result is delivered.
 */
public interface ResultCallback {
    void onResult(ChannelItem item);
}
