/*
 * Builds a SearchHitSerializer for SearchHit<T> from the given data serializer.
 */
package model.response

import kotlinx.serialization.KSerializer

class SearchHitSerializerFactory {
    fun <T : FormFieldBase> serializer (dataSerializer: KSerializer<T>): KSerializer<SearchHit<T>> = SearchHitSerializer(dataSerializer)
}
