/*
 * Supplies HeadlineWidgetResponse's kotlinx.serialization KSerializer by returning
 * HeadlineWidgetResponseSerializer.INSTANCE from serializer(), not HeadlineResponseSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class HeadlineWidgetResponseCompanion {
    public final KSerializer<HeadlineWidgetResponse> serializer() {
        return HeadlineWidgetResponseSerializer.INSTANCE;
    }
}
