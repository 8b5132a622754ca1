/*
 * One shared map with weakly held keys and synchronized single calls.
 */
package w2;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class x_2 {
    public static final Map a = Collections.synchronizedMap(new WeakHashMap<>());
}
