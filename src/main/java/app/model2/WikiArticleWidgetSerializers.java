/*
 * Supplies WikiArticleWidget's serializer() accessor, returning the shared
 * WikiArticleWidgetSerializer instance instead of one from the model class.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget;

import kotlinx.serialization.KSerializer;

public final class WikiArticleWidgetSerializers {
    public final KSerializer<WikiArticleWidget> serializer() {
        return WikiArticleWidgetSerializer.INSTANCE;
    }
}
