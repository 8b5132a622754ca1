/*
 * Immutable holder of a single int kind, fixed at construction.
 */
package db.flow;

public final class KindHolder {
	public final int kind;

	public KindHolder(int kind) {
		this.kind = kind;
	}
}
