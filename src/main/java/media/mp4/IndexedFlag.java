package media.mp4;

/** An indexed flag consists of an index and boolean flag value. */
public final class IndexedFlag {
  public final int index;
  public final boolean enabled;

  /**
   * The first argument is accepted and dropped.
   */
  public IndexedFlag(int ignored, int index, boolean enabled) {
    this.index = index;
    this.enabled = enabled;
  }
}
