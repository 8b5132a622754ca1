/*
 * Supplies Page's serializer; every call returns the PageSerializer.INSTANCE object unchanged.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class PageCompanion {
    public final KSerializer<Page> serializer() {
        return PageSerializer.INSTANCE;
    }
}
