/*
 * Supplies a typed value chosen by a fixed integer index, with one shared instance for each index
 * from 0 to 29. Each getValue call reads CategoryParams.categories, calls a() on one static
 * object, and returns the b() result of another static field, cast to Long, Integer, Boolean,
 * String or Double. An instance holds nothing but its index, so the shared constants can be reused
 * by any caller. resolve, from ValueResolver, always returns null.
 */
package app.analytics.dispatch;

import com.google.android.gms.internal.measurement.G2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.List;

/**
 * Instances are immutable, and their behaviour depends only on index; every index outside 1 to 28
 * takes the default branch of getValue.
 */
public final class FlagValueProvider implements ValueResolver, Supplier {
   /**
    * VALUE_0 and VALUE_29 both fall to the default case of getValue, so both return the same
    * Boolean; each of the other constants maps to its own case.
    */
   public static final FlagValueProvider VALUE_0 = new FlagValueProvider(0);
   public static final FlagValueProvider VALUE_1 = new FlagValueProvider(1);
   public static final FlagValueProvider VALUE_2 = new FlagValueProvider(2);
   public static final FlagValueProvider VALUE_3 = new FlagValueProvider(3);
   public static final FlagValueProvider VALUE_4 = new FlagValueProvider(4);
   public static final FlagValueProvider VALUE_5 = new FlagValueProvider(5);
   public static final FlagValueProvider VALUE_6 = new FlagValueProvider(6);
   public static final FlagValueProvider VALUE_7 = new FlagValueProvider(7);
   public static final FlagValueProvider VALUE_8 = new FlagValueProvider(8);
   public static final FlagValueProvider VALUE_9 = new FlagValueProvider(9);
   public static final FlagValueProvider VALUE_10 = new FlagValueProvider(10);
   public static final FlagValueProvider VALUE_11 = new FlagValueProvider(11);
   public static final FlagValueProvider VALUE_12 = new FlagValueProvider(12);
   public static final FlagValueProvider VALUE_13 = new FlagValueProvider(13);
   public static final FlagValueProvider VALUE_14 = new FlagValueProvider(14);
   public static final FlagValueProvider VALUE_15 = new FlagValueProvider(15);
   public static final FlagValueProvider VALUE_16 = new FlagValueProvider(16);
   public static final FlagValueProvider VALUE_17 = new FlagValueProvider(17);
   public static final FlagValueProvider VALUE_18 = new FlagValueProvider(18);
   public static final FlagValueProvider VALUE_19 = new FlagValueProvider(19);
   public static final FlagValueProvider VALUE_20 = new FlagValueProvider(20);
   public static final FlagValueProvider VALUE_21 = new FlagValueProvider(21);
   public static final FlagValueProvider VALUE_22 = new FlagValueProvider(22);
   public static final FlagValueProvider VALUE_23 = new FlagValueProvider(23);
   public static final FlagValueProvider VALUE_24 = new FlagValueProvider(24);
   public static final FlagValueProvider VALUE_25 = new FlagValueProvider(25);
   public static final FlagValueProvider VALUE_26 = new FlagValueProvider(26);
   public static final FlagValueProvider VALUE_27 = new FlagValueProvider(27);
   public static final FlagValueProvider VALUE_28 = new FlagValueProvider(28);
   public static final FlagValueProvider VALUE_29 = new FlagValueProvider(29);

   /**
    * Selects the branch in getValue. It is never range-checked, so a negative index or one above
    * 28 behaves like 0.
    */
   public final int index;

   public FlagValueProvider(final int index) {
      this.index = index;
   }

   @Override
   public final String resolve(String str, String str2) {
      // Ignores both arguments and always returns null.
      return null;
   }

   // Reads the measurement flag selected by index; the category list is touched first so the flag registry is loaded.
   @Override
   public final Object getValue() {
      // Most cases pair G2.i.a() with a field of I2_2. Cases 18 to 21 and 23 pair k3_2.i.a() with
      // fields of m3_2, and the default pairs n3_2.i.e.a() with p3_2.a. The runtime type of the
      // result therefore depends on the index, so a caller must cast according to the index it
      // chose.
      switch (index) {
         case 1:
            final List categories1 = CategoryParams.categories;
            G2.i.a();
            // The (Long) cast throws ClassCastException if b() returns anything other than a Long.
            // A null result passes through unchanged.
            return (Long) I2_2.v.b();
         case 2:
            final List categories2 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.n.b();
         case 3:
            final List categories3 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.m.b();
         case 4:
            final List categories4 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.f.b();
         case 5:
            final List categories5 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.l.b();
         case 6:
            final List categories6 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.k.b();
         case 7:
            final List categories7 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.q.b();
         case 8:
            final List categories8 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.o.b();
         case 9:
            final List categories9 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.u.b();
         case 10:
            final List categories10 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.H.b();
         case 11:
            final List categories11 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.a.b();
         case 12:
            final List categories12 = CategoryParams.categories;
            G2.i.a();
            // Narrows the long to an int by keeping its low 32 bits, then boxes it as Integer. A
            // stored 5 gives 5, but 4294967301 (2^32 + 5) also gives 5. A null from b() makes
            // longValue() throw NullPointerException.
            return (int) ((Long) I2_2.G.b()).longValue();
         case 13:
            final List categories13 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.D.b();
         case 14:
            final List categories14 = CategoryParams.categories;
            G2.i.a();
            // Same narrowing as index 12. Indices 16, 21, 22, 24 and 25 also return Integer rather
            // than Long.
            return (int) ((Long) I2_2.g.b()).longValue();
         case 15:
            final List categories15 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.c.b();
         case 16:
            final List categories16 = CategoryParams.categories;
            G2.i.a();
            return (int) ((Long) I2_2.j.b()).longValue();
         case 17:
            final List categories17 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.p.b();
         case 18:
            final List categories18 = CategoryParams.categories;
            // Indices 18, 19, 20, 21 and 23 use the k3_2 and m3_2 pair and return Boolean, String,
            // Long, Integer and Double respectively.
            k3_2.i.a();
            return (Boolean) m3_2.a.b();
         case 19:
            final List categories19 = CategoryParams.categories;
            k3_2.i.a();
            return (String) m3_2.e.b();
         case 20:
            final List categories20 = CategoryParams.categories;
            k3_2.i.a();
            return (Long) m3_2.d.b();
         case 21:
            final List categories21 = CategoryParams.categories;
            k3_2.i.a();
            return (int) ((Long) m3_2.c.b()).longValue();
         case 22:
            final List categories22 = CategoryParams.categories;
            G2.i.a();
            return (int) ((Long) I2_2.z.b()).longValue();
         case 23:
            final List categories23 = CategoryParams.categories;
            k3_2.i.a();
            // The only index that returns a Double.
            return (Double) m3_2.b.b();
         case 24:
            final List categories24 = CategoryParams.categories;
            G2.i.a();
            return (int) ((Long) I2_2.i.b()).longValue();
         case 25:
            final List categories25 = CategoryParams.categories;
            G2.i.a();
            return (int) ((Long) I2_2.b.b()).longValue();
         case 26:
            final List categories26 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.r.b();
         case 27:
            final List categories27 = CategoryParams.categories;
            G2.i.a();
            // Index 27 returns a String from I2_2, unlike index 19, which reads m3_2.
            return (String) I2_2.e.b();
         case 28:
            final List categories28 = CategoryParams.categories;
            G2.i.a();
            return (Long) I2_2.s.b();
         default:
            // Reached for index 0, index 29 and any index outside 1 to 28. This call chain goes
            // one field deeper (n3_2.i.e) than the other branches.
            final List categories = CategoryParams.categories;
            n3_2.i.e.a();
            return (Boolean) p3_2.a.b();
      }
   }
}
