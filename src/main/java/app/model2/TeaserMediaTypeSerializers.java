/*
 * Offers a serializer() accessor for TeaserMedia$TeaserMediaType that forwards to the serializer
 * held by that enum's Companion.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.TeaserMedia$TeaserMediaType;

import kotlinx.serialization.KSerializer;

public final class TeaserMediaTypeSerializers {
    public final KSerializer<TeaserMedia$TeaserMediaType> serializer() {
        return TeaserMedia$TeaserMediaType.Companion.serializer();
    }
}
