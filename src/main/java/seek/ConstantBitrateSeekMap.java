package seek;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

/** A {@link SeekMapCore} implementation with fixed bitrate. */
public final class ConstantBitrateSeekMap implements SeekMapCore, SeekMap {

  public final long firstFrame;
  public final long totalSize;
  public final long dataSize;
  public final long dataStart;
  public final long dataLength;
  public final long durationUs;
  public final int averageBitrate;
  public final int bitrate;
  public final int blockSize;
  public final boolean seekable;
  public final boolean seekableFlag;
  public final int rawBlockSize;

  /**
   * Creates new ConstantBitrateSeekMap.
   *
   * @param dataSize                 Data spanned by this seek map in bytes or -1 if
   *                                 dataSize is unknown.
   * @param dataStart                Offset in bytes to the first frame in the seek map data.
   * @param bitrate                  Bitrate (in bits/sec) reported by the stream.
   * @param rawBlockSize             Size of the smallest seeking block in bytes or -1
   *                                 if seeking to any position is acceptable.
   * @param containerHintSeekable                Whether the stream is seekable according to the container format.
   */
  public ConstantBitrateSeekMap(
      long dataSize, long dataStart, int bitrate, int rawBlockSize, boolean containerHintSeekable) {
    this.dataSize = dataSize;
    this.dataStart = dataStart;
    // A block size of -1 allows any byte offset, so a block of 1 makes the rounding below a no-op.
    this.blockSize = rawBlockSize == -1 ? 1 : rawBlockSize;
    this.bitrate = bitrate;
    this.seekable = containerHintSeekable;

    if (dataSize == /* unknownSize= */ -1) {
      dataLength = -1;
      // Long.MIN_VALUE + 1 marks an unknown duration when the size is unknown.
      durationUs = -9223372036854775807L;
    } else {
      dataLength = dataSize - dataStart;
      // A negative length clamps to zero, and bitrate must be non-zero. Example: 1,000,000 bytes
      // at 128000 bits/s gives 1000000*8000000/128000 = 62,500,000 us. The product overflows above
      // about 1.15e12 bytes.
      durationUs = Math.max(0, this.dataLength) * 8000000L / bitrate;
    }
    this.firstFrame = dataStart;
    this.averageBitrate = bitrate;
    this.rawBlockSize = rawBlockSize;
    this.seekableFlag = containerHintSeekable;
    totalSize = (dataSize == -1) ? -1 : dataSize;
  }

  @Override
  public boolean isSeekable() {
    // A known length makes the map seekable even when the container says otherwise.
    return dataLength != -1 || seekable;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    long dataLength = this.dataLength;
    long dataStart = this.dataStart;
    // When the map is unseekable, both points sit at time 0 and the data start.
    if (dataLength == -1 && !seekable) {
      SeekPoint point = new SeekPoint(0, dataStart);
      return new SeekPoints(point, point);
    }

    int bitrate = this.bitrate;
    // Example: 2 s at 128000 bits/s gives 2000000*128000/8000000 = 32000 bytes.
    long approxBytePosition = timeUs * bitrate / 8000000L;

    long blockSize = (long) this.blockSize;
    // Integer division rounds down to a block boundary; for example, 32000 with block 417 gives
    // 76*417 = 31692.
    long totalSeekPoint = approxBytePosition / blockSize * blockSize;

    long seekPosition;
    if (dataLength != -1) {
      // The clamp keeps the seek from starting inside the last block or before the data.
      seekPosition = Math.max(Math.min(totalSeekPoint, dataLength - blockSize), 0L);
    } else {
      seekPosition = Math.max(totalSeekPoint, 0L);
    }
    seekPosition += dataStart;

    long dataBytePosition = Math.max(seekPosition - dataStart, 0L);
    long adjustedTimeUs = dataBytePosition * 8000000L / bitrate;
    SeekPoint seekPoint = new SeekPoint(adjustedTimeUs, seekPosition);

    // When rounding landed before the target, the following block is offered as the second point,
    // but only if it starts before dataSize.
    if (dataLength != -1 && adjustedTimeUs < timeUs) {
      long nextSeekPosition = seekPosition + blockSize;
      if (nextSeekPosition < dataSize) {
        long nextDataBytePosition = Math.max(nextSeekPosition - dataStart, 0L);
        long nextAdjustedTimeUs = nextDataBytePosition * 8000000L / bitrate;
        SeekPoint nextSeekPoint = new SeekPoint(nextAdjustedTimeUs, nextSeekPosition);
        return new SeekPoints(seekPoint, nextSeekPoint);
      }
    }
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getTotalSize() {
    return totalSize;
  }

  @Override
  public long getBytePosition(long timeUs) {
    final long bytePos = Math.max(0L, timeUs) * bitrate / 8000000L;
    return bytePos + dataStart;
  }

  @Override
  public int getAverageBitrate() {
    return averageBitrate;
  }

}
