/*
 * Binder interface whose descriptor d reads androidx.room.IMultiInstanceInvalidationService.
 */
package w4;

import android.os.IInterface;

public interface f_2 extends IInterface {
    String d = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
