/*
 * A second BaseResult that pairs a value with a string key and adds nothing of its own.
 */
package analytics;

/** @noinspection unused*/
public final class ResultWithKeyB extends BaseResult {
    public ResultWithKeyB(Object value, String key) {
        super(value, key);
    }
}
