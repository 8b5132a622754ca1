/*
 * Single-method callback that receives a Bundle; implementers decide how to use it.
 */
package bundles;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
