/*
 * Extends s_2 with two more suspending calls, b and d, each ending in a continuation.
 */
package w4;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public interface S_2 extends s_2 {
    Object b(Q_2 type, Function2 block, SuspendLambda continuation);

    Object d(SuspendLambda continuation);
}
