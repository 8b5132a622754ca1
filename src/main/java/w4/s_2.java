/*
 * One suspending call, a, which takes an SQL string, a block and a continuation.
 */
package w4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface s_2 {
    Object a(String sql, Function1 block, ContinuationImpl continuation);
}
