/*
 * Maps playback times to byte positions by linear interpolation between parallel arrays of
 * reference times and byte positions; the reference times are in milliseconds, going by the
 * conversions made around each lookup. getSeekPoints clamps the request to the duration, converts
 * it to milliseconds, interpolates, and converts the chosen time back to microseconds, while
 * getBytePosition does the same lookup without clamping.
 */
package seek;

import android.util.Pair;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

/**
 * {@link SeekMapCore} implementation that interpolates between reference points.
 */
public final class VbrSeekMap implements SeekMapCore {

  public final long durationUs;
  public final long[] timesUs;
  public final long[] positions;

  /**
   * Floors the time to the last reference at or below it, or to index 0 if it lies below all of
   * them, then interpolates; for example, times {0,1000}, positions {100,300} and time 250 give a
   * fraction of 0.25 and a position of 150. Both arrays must be sorted by time and be equally
   * long.
   */
  public static Pair<Long, Long> interpolate(
      long timeUs, long[] firstList, long[] secondList) {
    final int index = Util.binarySearchFloor(firstList, timeUs, true, true);
    final long firstValue = firstList[index];
    final long secondValue = secondList[index];
    // At or past the last reference no interval follows, so that reference's own time and position
    // are returned instead of the query time.
    if ((index) + 1 == firstList.length) {
      return Pair.create(firstValue, secondValue);
    }

    final long intervalStartTimeUs;
    final long intervalEndTimeUs;
    intervalStartTimeUs = firstValue;
    intervalEndTimeUs = firstList[index + 1];

    final long intervalStartPosition = secondValue;
    final long intervalEndPosition = secondList[index + 1];
    // Duplicate reference times would divide by zero, so the fraction falls back to 0 and the
    // start position is used.
    final double interpolation =
        intervalEndTimeUs == intervalStartTimeUs
            ? 0
            : ((double) timeUs - intervalStartTimeUs) / (intervalEndTimeUs - intervalStartTimeUs);
    long interpolatedPosition =
        intervalStartPosition + (long) (interpolation * (intervalEndPosition - intervalStartPosition));
    return Pair.create(timeUs, interpolatedPosition);
  }

  public VbrSeekMap(long durationUs, long[] timesUs, long[] positions) {
    this.positions = positions;
    this.timesUs = timesUs;
    // Long.MIN_VALUE + 1 means the duration is unknown; the fallback reads the last reference time
    // (in ms), so timesUs must be non-empty.
    this.durationUs = durationUs == -9223372036854775807L ? Util.msToUs(timesUs[timesUs.length - 1]) : durationUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    long clampedTimeUs =
        Util.constrainValue(timeUs, 0, durationUs);
    long specialNum = Util.usToMs(clampedTimeUs);
    final Pair<Long, Long> timeAndPosition = interpolate(specialNum, timesUs, positions);
    SeekPoint seekPoint = new SeekPoint(Util.msToUs(timeAndPosition.first), timeAndPosition.second);
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getBytePosition(long timeUs) {
    long position = interpolate(Util.usToMs(timeUs), this.timesUs, this.positions).second;
    return position;
  }

  @Override
  public long getTotalSize() {
    return -1;
  }

  @Override
  public int getAverageBitrate() {
    return -2147483647;
  }
}
