/*
 * Callback that receives a string together with a Bundle in one call.
 */
package bundles;

import android.os.Bundle;

public interface NamedBundleCallback {
    void onNamedBundle(String str, Bundle bundle);
}
