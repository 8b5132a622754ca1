package media.mp4;

import java.util.ArrayList;
import java.util.Arrays;

/** A container for other boxes. */
public final class ContainerBox extends J4.b_2 {

  public final long baseTime;
  /**
   * Leaf children in the order they were added; lookups return the first match in this order.
   */
  public final ArrayList leaves;
  /**
   * Child containers in insertion order; lookups return the earliest one whose type matches.
   */
  public final ArrayList containers;

  public ContainerBox(int flags, long baseTime) {
    // Both leaves and containers pass 3 as the second super argument.
    super(flags, 3);
    this.baseTime = baseTime;
    this.leaves = new ArrayList<>();
    this.containers = new ArrayList<>();
  }

  /** Returns the first leaf box with {@code flags} or {@code null} if this box does not contain one. */
  public LeafBox findLeaf(int flags) {
    // Linear scan; when several leaves share a type, only the first is ever found.
    for (int i = 0, n = leaves.size(); i < n; i++) {
      LeafBox leaf = (LeafBox) leaves.get(i);
      if (leaf.i == flags) {
        return leaf;
      }
    }
    // Null means no match; callers must check before use.
    return null;
  }

  /** Returns the first container box with {@code flags} or {@code null} if this box does not contain one. */
  public ContainerBox findContainer(int flags) {
    for (int i = 0, size = containers.size(); i < size; i++) {
      ContainerBox container = (ContainerBox) this.containers.get(i);
      if (container.i == flags) {
        return container;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return J4.b_2.d(i) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays.toString(containers.toArray());
  }
}
