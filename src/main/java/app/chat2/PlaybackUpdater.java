/*
 * Runnable that redraws an audio message's playback controls for one fixed mode. Mode 0 shows the
 * paused state at the current position, mode 1 the playing state, and mode 2 only rewinds the
 * progress bar. Any other value shows the stopped state with the full duration. The holder is cast
 * to ItemViewHolder and its view to AudioMessageView, so both must be those types at runtime.
 */
package app.chat2;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.chat.ui.AudioMessageView;
import app.chat.ui.ViewUtils;
import ui.list.ItemViewHolder;

public final class PlaybackUpdater implements Runnable {

    public final int mode;

    public final AudioMessageViewHolder controller;

    public PlaybackUpdater(AudioMessageViewHolder _controller, int _mode) {
        mode = _mode;
        controller = _controller;
    }

    @Override
    public final void run() {
        int handled = mode;
        AudioMessageViewHolder holder = controller;
        switch (handled) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ProgressBar progressBar = ((AudioMessageView) itemViewHolder.view).getAudioProgress();
                ItemViewHolder itemViewHolder2 = (ItemViewHolder) holder;
                AudioMessageView audioMessageView = (AudioMessageView) itemViewHolder2.view;
                // The bar receives the player's position in milliseconds.
                progressBar.setProgress(audioMessageView.getMediaPlayer().getCurrentPosition());
                // Shows the time left, which is the duration minus the position. For a 90000 ms
                // clip at 30000 ms, formatDuration receives 60000.
                audioMessageView.getMessageData().setText(
                        ViewUtils.formatDuration(audioMessageView.getMediaPlayer().getDuration() - audioMessageView.getMediaPlayer().getCurrentPosition()));
                // 8 is View.GONE and 0 is View.VISIBLE, so only the play button is shown while
                // paused.
                audioMessageView.getPauseButton().setVisibility(8);
                audioMessageView.getPlayButton().setVisibility(0);
                return;
            case 1:
                ItemViewHolder itemViewHolder3 = (ItemViewHolder) holder;
                ((AudioMessageView) itemViewHolder3.view).getPlayButton().setVisibility(8);
                ItemViewHolder itemViewHolder4 = (ItemViewHolder) holder;
                ((AudioMessageView) itemViewHolder4.view).getPauseButton().setVisibility(0);
                return;
            case 2:
                ItemViewHolder itemViewHolder5 = (ItemViewHolder) holder;
                ((AudioMessageView) itemViewHolder5.view).getAudioProgress().setProgress(0);
                return;
            default:
                ItemViewHolder itemViewHolder6 = (ItemViewHolder) holder;
                TextView textView = ((AudioMessageView) itemViewHolder6.view).getMessageData();
                ItemViewHolder itemViewHolder7 = (ItemViewHolder) holder;
                AudioMessageView audioMessageView2 = (AudioMessageView) itemViewHolder7.view;
                // Shows the whole clip length, with the bar back at 0 and the play button visible.
                textView.setText(ViewUtils.formatDuration(audioMessageView2.getMediaPlayer().getDuration()));
                audioMessageView2.getPlayButton().setVisibility(0);
                audioMessageView2.getPauseButton().setVisibility(8);
                audioMessageView2.getAudioProgress().setProgress(0);
                return;
        }
    }
}
