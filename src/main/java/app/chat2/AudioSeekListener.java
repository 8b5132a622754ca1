/*
 * Handles a seek bar for an audio message. While the user drags, playback is paused if it was
 * playing, and the view is redrawn as paused. On release, the player seeks to the bar's position.
 * When the holder reports no active download, the bar is snapped back to 0. UI changes go through
 * view.post, so they run after the current callback returns.
 */
package app.chat2;

import android.view.View;
import android.widget.SeekBar;

import app.chat.ui.AudioMessageView;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioMessageViewHolder controller;

    public AudioSeekListener(AudioMessageViewHolder _controller) {
        controller = _controller;
    }

    @Override
    public final void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser) {
        View view = controller.view;
        // With no active download the bar may not move, so every change, whether the user made it
        // or not, is undone.
        if (!AudioMessageViewHolder.isDownloadActive(controller)) {
            ((AudioMessageView) view).post(new SeekBarResetter(_seekBar, 0));
            return;
        }
        if (_progress == 0) {
            AudioMessageView audioMessageView = (AudioMessageView) view;
            if (!audioMessageView.getMediaPlayer().isPlaying()) {
                ((AudioMessageView) view).post(new SeekBarResetter(_seekBar, 1));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar _seekBar) {
        View view = controller.view;
        AudioMessageView audioMessageView = (AudioMessageView) view;
        if (audioMessageView.getMediaPlayer().isPlaying()) {
            controller.destroyed = true;
            AudioMessageView audioMessageView2 = (AudioMessageView) view;
            audioMessageView2.getMediaPlayer().pause();
            audioMessageView2.post(new PlaybackUpdater(controller, 0));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar _seekBar) {
        View view = controller.view;
        if (AudioMessageViewHolder.isDownloadActive(controller)) {
            AudioMessageView audioMessageView = (AudioMessageView) view;
            // A null bar seeks to 0, and the bar's progress is handed to seekTo as milliseconds.
            int progress = _seekBar != null ? _seekBar.getProgress() : 0;
            audioMessageView.getMediaPlayer().seekTo(progress);
        }
    }
}
