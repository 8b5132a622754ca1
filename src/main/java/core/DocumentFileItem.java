/*
 * Wraps a value in an AccountAccessorStub, a lazy value that is already initialised.
 */
package core;

public abstract class DocumentFileItem extends LazyBase {
    public static <T> LazySerializer lazyOf(T value) {
        return new AccountAccessorStub(value);
    }
}
