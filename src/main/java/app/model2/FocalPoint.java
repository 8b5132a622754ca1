/*
 * Holds a point as x and y doubles for kotlinx.serialization, with a constructor that refuses
 * input lacking either coordinate and value equality over both fields.
 */
package app.model2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FocalPoint {
    public static final FocalPointSerializers Companion = new FocalPointSerializers();
    public final double x;
    public final double y;

    /**
     * @param seen1 a marker of which properties were seen in JSON,
     * having one bit per property, in the properties declaration order.
     */
    public FocalPoint(int seen1, double x, double y) {
        // Bit 0 stands for x and bit 1 for y; seen1 = 2 gives 2 & 3 = 2, not 3, so
        // FocalPointSerializer's descriptor is reported in the missing-field exception.
        if ((seen1 & 0x3) != 0x3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0x3, FocalPointSerializer.INSTANCE.getDescriptor());
        }
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FocalPoint)) {
            return false;
        }
        FocalPoint other = (FocalPoint) o;
        return (Double.compare(this.x, other.x) != 0 ? false : Double.compare(this.y, other.y) == 0);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the hash of x plus the hash of y, built from the same bit patterns
        // Double.compare relies on in equals.
        return Double.hashCode(this.y) + Double.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FocalPoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
