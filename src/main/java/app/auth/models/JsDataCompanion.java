/*
 * Returns the shared JsDataSerializer instance for the JsData type from the weblogin package.
 */
package app.auth.models;

import com.quaranix.messenger.android.feature.onboard.weblogin.JsData;

import kotlinx.serialization.KSerializer;

public final class JsDataCompanion {
    public final KSerializer<JsData> serializer() {
        return JsDataSerializer.INSTANCE;
    }
}
