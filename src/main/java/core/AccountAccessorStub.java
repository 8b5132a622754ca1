/*
 * Lazy value that is ready from construction. It holds the given object, always reports itself
 * initialised, and prints as that object's string form, or "null".
 */
package core;

import java.io.Serializable;

public final class AccountAccessorStub implements LazySerializer, Serializable {
    public final Object value;

    public AccountAccessorStub(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
