package media.mp4;

/** A leaf box. */
public final class LeafBox extends J4.b_2 {
  /**
   * The box body as read; this class does not copy it.
   */
  public final h3.q_2 payload;

  public LeafBox(int flags, h3.q_2 payload) {
    super(flags, 3);
    this.payload = payload;
  }
}
