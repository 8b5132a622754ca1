package app.converters

import app.json.JsonConverter

/** The converters that the row mappers call without a DAO: channel admins are one comma-joined text. */
object LooseConverters {
    fun toList(value: String?): List<String?>? = JsonConverter.splitCommaList(value)
}
