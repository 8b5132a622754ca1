/*
 * Metadata entry holding one group id; two instances are equal exactly when their ids match, and
 * the hash code is the id itself, so equal entries always share a hash.
 */
package media.mp4;

import androidx.media3.common.Metadata;

/** Provides information about Mp4 video and audio alternate tracks. */
public final class AlternateGroup implements Metadata.Entry {

  public final int groupId;

  public AlternateGroup(int groupId) {
    this.groupId = groupId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AlternateGroup)) {
      return false;
    }
    AlternateGroup other = (AlternateGroup) o;
    return this.groupId == other.groupId;
  }

  @Override
  public int hashCode() {
    return groupId;
  }

  @Override
  public String toString() {
    return "Mp4AlternateGroup: " + groupId;
  }
}
