/*
 * Forwards to PageItem's own companion to obtain its serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class PageItemCompanion {

    public final KSerializer<PageItem> serializer() {
        return PageItem.Companion.serializer();
    }
}
