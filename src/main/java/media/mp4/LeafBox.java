/*
 * Box that keeps its raw payload bytes next to the flags passed up.
 */
package media.mp4;

/** A leaf box. */
public final class LeafBox extends J4.b_2 {
  public final androidx.media3.common.util.ParsableByteArray payload;

  public LeafBox(int flags, androidx.media3.common.util.ParsableByteArray payload) {
    super(flags, 3);
    this.payload = payload;
  }
}
