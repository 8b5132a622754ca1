package media.mp4;

import java.nio.ByteBuffer;

/** A byte buffer with an offset. */
public final class BufferWithOffset {
  public final int offset;
  public final ByteBuffer buffer;

  /**
   * The buffer is held by reference, so later changes to its position show through.
   */
  public BufferWithOffset(ByteBuffer buffer, int offset) {
    this.offset = offset;
    this.buffer = buffer;
  }
}
