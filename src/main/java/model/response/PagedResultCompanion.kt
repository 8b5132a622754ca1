package model.response

import kotlinx.serialization.KSerializer

class PagedResultCompanion {
 /**
  * Builds a new serializer for each element type, so a PagedResult of any item type can be encoded.
  */
 fun <T : FormFieldBase> serializer(typeSerial0: KSerializer<T>): KSerializer<PagedResult<T>> {
  return PagedResultSerializer(typeSerial0)
 }
}
