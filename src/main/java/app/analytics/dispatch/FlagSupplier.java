/*
 * Returns one flag value picked by a fixed index, through seventeen shared instances for indices 0
 * to 16. Each branch of get fetches a holder instance, calls getClass on it as a null check, and
 * then reads the value from a static field. Values come back as Boolean, as Integer narrowed from
 * a Long, as a String or as a Long, depending on the index. isMainThread is a separate static
 * helper that tests whether the calling thread uses the main Looper.
 */
package app.analytics.dispatch;

import android.os.Looper;

import com.google.android.gms.internal.measurement.G2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.s3_2;

import java.util.List;

/**
 * Reads one measurement flag value, chosen by index.
 */
public final class FlagSupplier implements Supplier {
    public static final FlagSupplier FLAG_0 = new FlagSupplier(0);
    public static final FlagSupplier FLAG_1 = new FlagSupplier(1);
    public static final FlagSupplier FLAG_2 = new FlagSupplier(2);
    public static final FlagSupplier FLAG_3 = new FlagSupplier(3);
    public static final FlagSupplier FLAG_4 = new FlagSupplier(4);
    public static final FlagSupplier FLAG_5 = new FlagSupplier(5);
    public static final FlagSupplier FLAG_6 = new FlagSupplier(6);
    public static final FlagSupplier FLAG_7 = new FlagSupplier(7);
    public static final FlagSupplier FLAG_8 = new FlagSupplier(8);
    public static final FlagSupplier FLAG_9 = new FlagSupplier(9);
    public static final FlagSupplier FLAG_10 = new FlagSupplier(10);
    public static final FlagSupplier FLAG_11 = new FlagSupplier(11);
    public static final FlagSupplier FLAG_12 = new FlagSupplier(12);
    public static final FlagSupplier FLAG_13 = new FlagSupplier(13);
    public static final FlagSupplier FLAG_14 = new FlagSupplier(14);
    public static final FlagSupplier FLAG_15 = new FlagSupplier(15);
    public static final FlagSupplier FLAG_16 = new FlagSupplier(16);

    /**
     * Chooses the branch in get. Indices 0 to 15 each have their own case, and any other value,
     * such as 16, 17 or -1, takes the default branch.
     */
    public final int index;

    public FlagSupplier(int index) {
        this.index = index;
    }

    /**
     * Compares by identity. Looper.myLooper() returns null on a thread with no Looper, so such a
     * thread yields false.
     */
    public static final boolean isMainThread() {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        return myLooper == mainLooper;
    }

    @Override
    public Object get() {
        // Reading FlagRegistry.entries at the start of each branch makes sure the FlagRegistry
        // class is initialized before any flag is read.
        switch (index) {
            case 0: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                // getClass throws NullPointerException if the holder is null. Beyond this check
                // the instance is not used, since the value is read through the static field
                // s3_2.a.
                flags.getClass();
                Boolean result = (Boolean) s3_2.a.b();
                // Checks the Boolean the same way, so a null flag value fails here instead of
                // reaching the caller.
                result.getClass();
                return result;
            }
            case 1: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.g.b();
                result.getClass();
                return result;
            }
            case 2: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.f.b();
                result.getClass();
                return result;
            }
            case 3: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                // The Long is unboxed, which throws on null, and then cast to int, keeping only
                // the low 32 bits. For example, 4294967297 becomes 1. The return autoboxes the
                // result to Integer, not Long.
                return (int) ((Long) I2_2.F.b()).longValue();
            }
            case 4: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.e.b();
                result.getClass();
                return result;
            }
            case 5: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.b.b();
                result.getClass();
                return result;
            }
            case 6: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                return (int) ((Long) I2_2.h.b()).longValue();
            }
            case 7: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.j.b();
                result.getClass();
                return result;
            }
            case 8: {
                List list = FlagRegistry.entries;
                s3_2 flags = (s3_2) q3_2.i.a();
                flags.getClass();
                Boolean result = (Boolean) s3_2.k.b();
                result.getClass();
                return result;
            }
            case 9: {
                List list = FlagRegistry.entries;
                // The holder is cast through W2_2 to X2_2, so a holder of any other type fails
                // with ClassCastException before the flag is read.
                X2_2 flags = (X2_2) (W2_2) V2_2.i.e.a();
                flags.getClass();
                Boolean result = (Boolean) X2_2.a.b();
                result.getClass();
                return result;
            }
            case 10: {
                List list = FlagRegistry.entries;
                // Follows the same chain as case 9, but through c3_2 to d3_2, and reads d3_2.a.
                d3_2 flags = (d3_2) (c3_2) b3_2.i.e.a();
                flags.getClass();
                Boolean result = (Boolean) d3_2.a.b();
                result.getClass();
                return result;
            }
            case 11: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                return (int) ((Long) I2_2.w.b()).longValue();
            }
            case 12: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                return (int) ((Long) I2_2.A.b()).longValue();
            }
            case 13: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                return (int) ((Long) I2_2.B.b()).longValue();
            }
            case 14: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                // Unlike the Boolean and Long branches, the String is returned without a null
                // check, so a null value reaches the caller.
                return (String) I2_2.I.b();
            }
            case 15: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                // Returned as a boxed Long, unlike cases 3, 6, 11, 12 and 13, which narrow to
                // Integer.
                Long result = (Long) I2_2.t.b();
                result.getClass();
                return result;
            }
            // Serves FLAG_16 and any index outside 0 to 15, returning the checked Long from
            // I2_2.J.
            default: {
                List list = FlagRegistry.entries;
                I2_2 config = (I2_2) G2.i.a();
                config.getClass();
                Long result = (Long) I2_2.J.b();
                result.getClass();
                return result;
            }
        }
    }
}
