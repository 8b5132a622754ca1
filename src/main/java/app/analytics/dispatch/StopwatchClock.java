/*
 * Keeps a time or a stored value, and which one depends on the constructor. Built from a
 * util.Clock, it acts as a MediaClock. offset holds accumulated time, and while running,
 * elapsedStart marks when counting resumed, so getElapsed adds the scaled time since then. Built
 * from a LoginViewModel and a non-empty key, config and key instead name a SharedPreferences
 * entry, and running and elapsedStart cache its value.
 */
package app.analytics.dispatch;

import android.content.SharedPreferences;
import android.os.SystemClock;
import app.parcel.Preconditions;

public final class StopwatchClock implements clock.MediaClock {
    public final Object key;
    public Object config;
    public long offset;
    public boolean running;
    public long elapsedStart;

    public StopwatchClock(util.Clock clockSource) {
        this.key = clockSource;
        this.config = playback.PlaybackRate.DEFAULT;
    }

    public StopwatchClock(LoginViewModel context, String path, long initialValue) {
        this.config = context;
        Preconditions.checkNotEmpty(path);
        this.key = path;
        this.offset = initialValue;
    }

    @Override
    public void setConfig(playback.PlaybackRate m) {
        if (this.running) {
            // Time measured under the old rate is folded into offset first, so the new rate
            // applies only to time after this call.
            this.setOffset(this.getElapsed());
        }

        this.config = m;
    }

    @Override
    public playback.PlaybackRate getConfig() { return (playback.PlaybackRate) this.config; }


    public void setOffset(long elapsedTime) {
        this.offset = elapsedTime;
        if (this.running) {
            ((util.Clock)this.key).getClass();

            // Restarting the start mark keeps time already counted from being added on top of the
            // new offset.
            this.elapsedStart = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getElapsed() {
        long l = this.offset;
        if (this.running) {
            ((util.Clock)this.key).getClass();
            long elapsedTime = android.os.SystemClock.elapsedRealtime() - elapsedStart;

            playback.PlaybackRate m = (playback.PlaybackRate) config;
            // Example at speed 1: offset 1000 with 500 ms since start gives 1000 plus msToUs(500).
            // At other speeds the 500 ms are multiplied by scaledUsPerMs instead.
            if (m.speed == 1) elapsedTime = util.TimeUtil.msToUs(elapsedTime);
            else elapsedTime *= m.scaledUsPerMs;

            return l + elapsedTime;
        } else {
            return l;
        }
    }

    public void start() {
        if (!this.running) {
            ((util.Clock)this.key).getClass();

            this.elapsedStart = android.os.SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    public long loadStoredValue() {
        if (!this.running) {
            this.running = true;
            // Only the first call reads preferences, falling back to offset when the key is
            // absent. Later calls return elapsedStart, which storeValue keeps in step.
            this.elapsedStart = ((LoginViewModel) this.config).getPreferences().getLong((String)this.key, this.offset);
        }

        return this.elapsedStart;
    }

    public void storeValue(long elapsedTime) {
        SharedPreferences.Editor editor = ((LoginViewModel) this.config).getPreferences().edit();
        editor.putLong((String) this.key, elapsedTime);
        // apply writes asynchronously; the cached field is updated right away, so loadStoredValue
        // returns the new value without reading preferences again.
        editor.apply();
        this.elapsedStart = elapsedTime;
    }
}
