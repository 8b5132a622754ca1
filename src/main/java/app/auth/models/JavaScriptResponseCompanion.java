/*
 * Returns the shared JavaScriptResponseSerializer instance for JavaScriptResponse values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class JavaScriptResponseCompanion {
    public final KSerializer<JavaScriptResponse> serializer() {
        return JavaScriptResponseSerializer.INSTANCE;
    }
}
