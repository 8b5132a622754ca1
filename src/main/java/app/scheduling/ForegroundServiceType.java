/*
 * Holds an int type code; the no-argument constructor uses -256 as its default.
 */
package app.scheduling;

public final class ForegroundServiceType extends ForegroundServiceTypeBase {
    public final int type;

    public ForegroundServiceType(int type) {
        this.type = type;
    }

    public ForegroundServiceType() {
        this(-256);
    }
}
