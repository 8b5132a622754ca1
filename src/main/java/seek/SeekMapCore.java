package seek;

import androidx.media3.extractor.SeekMap;

/**
 * A seek map over a byte stream: besides the seek points it maps a time to a byte position and
 * knows the stream's total size and average bitrate.
 */
public interface SeekMapCore extends SeekMap {
    long getBytePosition(long timeUs);

    long getTotalSize();

    int getAverageBitrate();
}
