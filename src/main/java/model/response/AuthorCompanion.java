/*
 * Returns the single shared AuthorSerializer that encodes and decodes Author.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class AuthorCompanion {

    public final KSerializer<Author> serializer() {
        return AuthorSerializer.INSTANCE;
    }
}
