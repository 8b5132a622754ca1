package analytics;

/** @noinspection unused*/
public abstract class BaseResult<T> {
    /**
     * Value returned by getValue unless a subclass overrides it.
     */
    public final Object name;
    public final String key;

    public BaseResult(Object name, String key) {
        this.name = name;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) this.name;
    }

    /** The value of a loaded result (ValueResult); null while loading or after an error. */
    public Object dataOrNull() {
        return this instanceof ValueResult ? getValue() : null;
    }

    /** The loaded value, as the article screen reads it: [dataOrNull]. */
    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) dataOrNull();
    }
}
