/*
 * Looks up a module's version by module id, either locally with a flag or remotely.
 */
package app.loader2;

import android.content.Context;

public interface ModuleLoader {
    int findLocalVersion(Context context, String moduleId, boolean flag);

    int findRemoteVersion(Context context, String moduleId);
}
