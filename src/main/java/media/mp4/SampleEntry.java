/*
 * Orders entries by timeUs alone, using Long.compare so large gaps cannot overflow; until timeUs
 * is assigned, an entry sorts before any entry with a larger time.
 */
package media.mp4;

import java.util.ArrayList;

/** A list of entries, ordered by its time. */
public final class SampleEntry implements Comparable {
  public final ArrayList entries;
  public long timeUs = -9223372036854775807L;

  public SampleEntry() {
    this.entries = new ArrayList<>();
  }

  @Override
  public int compareTo(Object o) {
    SampleEntry other = (SampleEntry) o;
    return Long.compare(this.timeUs, other.timeUs);
  }
}
