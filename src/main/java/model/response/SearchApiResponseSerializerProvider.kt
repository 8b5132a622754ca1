/*
 * Wraps SearchApiResponse's generated serializer, building it from a given element serializer for
 * T.
 */
package model.response

import kotlinx.serialization.KSerializer

class SearchApiResponseSerializerProvider {

    fun <T : FormFieldBase> serializer(typeSerial0: KSerializer<T>) : KSerializer<SearchApiResponse<T>>{
        return  SearchApiResponse.serializer(
            typeSerial0
        )
    }

}
