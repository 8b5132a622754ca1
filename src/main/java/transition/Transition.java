/*
 * Immutable record of a move from one State to another over a given number of steps.
 */
package transition;

public final class Transition {
    public final State from;
    public final State to;
    public final int steps;

    public Transition(State from, State to, int steps) {
        this.from = from;
        this.to = to;
        this.steps = steps;
    }
}
