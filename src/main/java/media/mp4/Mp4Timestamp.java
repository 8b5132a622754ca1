/*
 * Metadata entry holding creation and modification times plus a timescale, compared by value on
 * all three fields.
 */
package media.mp4;

import androidx.media3.common.Metadata;

/** Mp4 timestamp information. */
public final class Mp4Timestamp implements Metadata.Entry {

  public final long creationTime;
  public final long modificationTime;
  /** The number of time units that pass in one second. */
  public final long timescale;

  public Mp4Timestamp(
      long creationTimestamp, long modificationTimestamp, long timescale) {
    this.creationTime = creationTimestamp;
    this.modificationTime = modificationTimestamp;
    this.timescale = timescale;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof Mp4Timestamp)) {
      return false;
    }
    Mp4Timestamp other = (Mp4Timestamp) obj;
    return this.creationTime == other.creationTime
        && this.modificationTime == other.modificationTime
        && this.timescale == other.timescale;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as 31 * result + Long.hashCode; with all three fields at 0 the hash
    // is 17 * 31^3 = 506447.
    int result = 17;
    result = 31 * result + Long.hashCode(this.creationTime);
    result = 31 * result + Long.hashCode(this.modificationTime);
    result = 31 * result + Long.hashCode(this.timescale);
    return result;
  }

  @Override
  public String toString() {
    return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
  }
}
