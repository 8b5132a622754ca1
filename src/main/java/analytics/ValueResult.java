/*
 * A BaseResult with no key whose getValue returns the stored value. It is the only kind that
 * dataOrNull counts as loaded.
 */
package analytics;

/** @noinspection unused*/
public final class ValueResult extends BaseResult {
    public final Object uuid;

    public ValueResult(Object uuid) {
        super(uuid, null);
        this.uuid = uuid;
    }

    @Override
    public final Object getValue() {
        return this.uuid;
    }
}
