/*
 * Runnable that moves a seek bar back to 0 when run. Mode 0 and every other mode act the same, and
 * a null bar is ignored. AudioSeekListener posts it, so the reset happens after the current
 * progress callback.
 */
package app.chat2;

import android.widget.SeekBar;

public final class SeekBarResetter implements Runnable {

    public final int mode;

    public final SeekBar seekBar;

    public SeekBarResetter(SeekBar _seekBar, int _mode) {
        mode = _mode;
        seekBar = _seekBar;
    }

    @Override
    public final void run() {
        int handled = mode;
        SeekBar resetter = seekBar;
        switch (handled) {
            case 0:
                if (resetter != null) {
                    resetter.setProgress(0);
                    return;
                }
                return;
            default:
                if (resetter != null) {
                    resetter.setProgress(0);
                    return;
                }
                return;
        }
    }
}
