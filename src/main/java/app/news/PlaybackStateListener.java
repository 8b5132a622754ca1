package app.news;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import e3.T_2;

/**
 * Relays playback state changes from the service to the detail view model.
 */
public final class PlaybackStateListener implements T_2 {
    public final MediaPlaybackService service;

    public PlaybackStateListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void U(boolean setTo) {
        NewsDetailViewModel viewModel = this.service.viewModel;
        // No view model attached means the change is dropped, not queued.
        if(viewModel!=null) {
            viewModel.setToggleState(setTo, false);
        }

    }
}
