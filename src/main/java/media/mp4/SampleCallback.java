package media.mp4;

/** A callback for mp4 samples. */
public interface SampleCallback {
  /**
   * Called with a sample and its time.
   *
   * @param presentationTimeUs The sample time.
   * @param buffer The sample data.
   */
  void onSample(long presentationTimeUs, androidx.media3.common.util.ParsableByteArray buffer);
}
