/*
 * Each static method returns or throws just as the matching Play services call does and adds no
 * checks of its own. The private constructor keeps the class from being instantiated.
 */
package app.parcel;

/** Argument and state checks used by the measurement dispatch code; they hand on to Play services' checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition);
    }

    public static String checkNotEmpty(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }

    /**
     * Unlike the Play services check, this takes the message first, then passes it on after the
     * condition.
     */
    public static void checkState(String message, boolean condition) {
        com.google.android.gms.common.internal.Preconditions.checkState(condition, message);
    }

    public static boolean equal(Object a, Object b) {
        return com.google.android.gms.common.internal.Objects.equal(a, b);
    }
}
