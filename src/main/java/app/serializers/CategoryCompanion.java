/*
 * Supplies Category's kotlinx.serialization KSerializer: serializer() returns
 * CategorySerializer.INSTANCE rather than creating a new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Category;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion {
    public final KSerializer<Category> serializer() {
        return CategorySerializer.INSTANCE;
    }
}
