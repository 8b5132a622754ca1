/*
 * Holds a two-dimensional size as width and height doubles, decoded by kotlinx.serialization
 * through DimensionSerializer, which the class annotation names. The constructor rejects input
 * that lacks either property, and equality, hashing and text form all use both fields in the same
 * order.
 */
package app.model2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable(with = DimensionSerializer.class)
public final class Dimension {
    public static final DimensionSerializers Companion = new DimensionSerializers();
    public final double width;
    public final double height;

    /**
     * @param seen1 a marker of which properties were seen in JSON,
     * having one bit per property, in the properties declaration order.
     */
    public Dimension(int seen1, double width, double height) {
        // Both low bits must be set; for example seen1 = 1 (only width read) gives 1 & 3 = 1, so
        // the missing-field exception is thrown with DimensionSerializer's descriptor.
        if ((seen1 & 0x3) != 0x3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0x3, DimensionSerializer.INSTANCE.getDescriptor());
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimension)) {
            return false;
        }
        Dimension other = (Dimension) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching how
        // Double.hashCode below treats them, so equal sizes hash alike.
        return (Double.compare(this.width, other.width) != 0 ? false : Double.compare(this.height, other.height) == 0);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.height) + Double.hashCode(this.width) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dimension(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
