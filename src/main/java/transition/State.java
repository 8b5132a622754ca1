package transition;

/** One state of a {@link Transition}. */
public final class State {
}
