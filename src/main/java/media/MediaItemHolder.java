package media;

/** A decoded resource that image transformations take and hand on; {@link #release()} gives back what it holds. */
public interface MediaItemHolder {
    void release();
}
