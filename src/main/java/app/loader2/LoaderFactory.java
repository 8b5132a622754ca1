/*
 * Creates a loader handle for a module id, given a context and a ModuleLoader for version lookup.
 */
package app.loader2;

import android.content.Context;

import loading.LoaderHandle;

public interface LoaderFactory {
    LoaderHandle createLoader(Context context, String moduleId, ModuleLoader moduleLoader);
}
