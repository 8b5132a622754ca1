/*
 * Exposes the shared PostMessageResponseSerializer singleton as the KSerializer for
 * PostMessageResponse; each call returns the same instance.
 */
package app.ui.widget;

import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse;

import kotlinx.serialization.KSerializer;

public final class PostMessageResponseSerializers {
    public final KSerializer<PostMessageResponse> serializer() {
        return PostMessageResponseSerializer.INSTANCE;
    }
}
