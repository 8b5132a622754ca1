/*
 * A Logger3 built from a LogState and an id that reports an empty tag.
 */
package app.logging2;

public final class EmptyTagLogger extends Logger3 {
	
	public EmptyTagLogger(final LogState state, final String id) {
		super(state, id);
	}
	
	@Override public final String getTag() {
		return "";
	}
	
}
