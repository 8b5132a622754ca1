/*
 * A BaseResult that carries a value together with a string key and adds nothing more.
 */
package analytics;

public final class ResultWithKey extends BaseResult {
    public ResultWithKey(Object value, String key) {
        super(value, key);
    }
}
