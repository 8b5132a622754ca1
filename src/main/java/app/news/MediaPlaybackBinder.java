/*
 * Binder that holds a reference to the playback service, so a client holding this binder can reach
 * the service object.
 */
package app.news;

import android.os.Binder;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

public final class MediaPlaybackBinder extends Binder {
    public final MediaPlaybackService service;

    public MediaPlaybackBinder(MediaPlaybackService service) {
        super();
        this.service = service;
    }

}
