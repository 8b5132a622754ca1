package db.flow;

import I4.a_2;

/**
 * Gives access to the connection behind a source.
 */
public interface StatementSource {
	/** Returns the underlying connection. */
	a_2 statement();
}
