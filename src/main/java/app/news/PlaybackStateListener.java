/*
 * Player listener that forwards each change in whether the player is playing to the service's
 * current view model as setToggleState(isPlaying, false). If the service has no view model
 * attached, the change is dropped.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import androidx.media3.common.Player;

public final class PlaybackStateListener implements Player.Listener {
    public final MediaPlaybackService service;

    public PlaybackStateListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onIsPlayingChanged(boolean setTo) {
        NewsDetailViewModel viewModel = this.service.viewModel;
        if(viewModel!=null) {
            viewModel.setToggleState(setTo, false);
        }

    }
}
