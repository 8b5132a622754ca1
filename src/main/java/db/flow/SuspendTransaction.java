/*
 * Adds runInTransaction, taking a read-only flag, a Function2 and a continuation, to
 * AutoCloseable.
 */
package db.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface SuspendTransaction extends AutoCloseable {
	Object runInTransaction(boolean readOnly, Function2 function, ContinuationImpl $completion);
}
