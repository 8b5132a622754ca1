/*
 * Static wrappers that each make one platform call: the SDK extension version, route discovery
 * preferences, process exit history and CloseGuard setup.
 */
package app.runtime;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

import java.util.List;


public abstract class ApiHelper {

    public static void prepare() {
    }

    /**
     * Returns the version of the SDK extension for API level 30.
     *
     * @return the extension version present on the device.
     */
    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(List<String> features) {
        // Passing false turns off active scanning for this preference.
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for the caller's records for all processes, with no
        // limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard guard) {
        // The string names the call that should close the resource; it is reported if the guard is
        // never closed.
        guard.open("response.body().close()");
    }
}
