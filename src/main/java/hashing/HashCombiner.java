package hashing;

/**
 * One step of a data class's hashCode: adds a field's hash to the running result and multiplies
 * by the prime, as in {@code (result + field.hashCode()) * 31}.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(long value, int result, int prime) {
        return (result + Long.hashCode(value)) * prime;
    }

    public static int combine(int result, int prime, boolean value) {
        return (result + Boolean.hashCode(value)) * prime;
    }

    /** Joins the text of its parts in order, as string concatenation does (null parts read "null"). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
