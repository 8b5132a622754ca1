package analytics;

/** @noinspection unused*/
public abstract class BaseResult {
    /**
     * Value returned by getValue unless a subclass overrides it.
     */
    public final Object name;
    public final String key;

    public BaseResult(Object name, String key) {
        this.name = name;
        this.key = key;
    }

    public Object getValue() {
        return this.name;
    }
}
