/*
 * A form field entry with a non-null id and nine nullable properties, encoded and decoded by
 * FormAppFieldsResponseItemSerializer.
 */
package model.response

@kotlinx.serialization.Serializable(with = FormAppFieldsResponseItemSerializer::class)
data class FormAppFieldsResponseItem(
  val id: String,
  val senderId: String?,
  val appId: String?,
  val appKey: String?,
  val key: String?,
  val name: String?,
  val required: Boolean?,
  val hidden: Boolean?,
  val help: String?,
  val settings: FormFieldSettings?
) {

}
