/*
 * Wraps an AtomicBoolean that starts true unless the constructor is given another initial value.
 */
package app.lifecycle2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanFlag {
    public final AtomicBoolean flag;

    public BooleanFlag() {
        flag = new AtomicBoolean(true);
    }

    public BooleanFlag(boolean initial) {
        flag = new AtomicBoolean(initial);
    }
}
