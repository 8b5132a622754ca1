/*
 * Checks how form values decode. ValueSerializer picks each value's field type from the single key
 * inside its value object, and a JSON null becomes a null field. The decoded list must come back
 * equal after encoding and decoding with Value's generated serializer. Unknown or missing keys
 * must fail, and PermissionsSerializer needs every one of its three flags.
 */
package model.response

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Form values as the form screen sends them and the server echoes them: each value's type is told by its key. */
class FormValuesTest {
    /**
     * Unknown keys are ignored here, so the rejections in the second test come from the custom
     * serializers, not from Json's own unknown-key check.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun valuesAreDispatchedToTheirFieldTypeAndRoundTrip() {
        // One entry per field type, keyed text, number, value and listOptions, plus an explicit
        // null value.
        val text = """[{"fieldId":"t","value":{"text":"hello"}},{"fieldId":"n","value":{"number":42}},
            {"fieldId":"c","value":{"value":true}},{"fieldId":"o","value":{"listOptions":[{"id":"o1","name":"One"}]}},
            {"fieldId":"e","value":null}]"""
        // The round trip below encodes and decodes with Value.serializer() instead, and must give
        // back objects equal to these.
        val values = json.decodeFromString(ListSerializer(ValueSerializer), text)
        assertEquals(TextFormField("hello"), values[0].value)
        assertEquals(NumberFormField(42), values[1].value)
        assertEquals(CheckBoxFormField(true), values[2].value)
        assertEquals(MultipleOptionsFormField(listOf(Option("o1", "One"))), values[3].value)
        // A null value decodes to a null field rather than an error.
        assertNull(values[4].value)
        val again = json.decodeFromString(ListSerializer(Value.serializer()), json.encodeToString(ListSerializer(Value.serializer()), values))
        assertEquals(values, again)
    }

    @Test
    fun unknownOrIncompleteValuesAreRejected() {
        val unknown = runCatching { json.decodeFromString(ValueSerializer, """{"fieldId":"x","value":{"colour":"red"}}""") }.exceptionOrNull()
        assertTrue("$unknown", unknown is SerializationException)
        // Leaving out the value key fails too, and the message must name that key.
        val noValueKey = runCatching { json.decodeFromString(ValueSerializer, """{"fieldId":"x"}""") }.exceptionOrNull()
        assertTrue("$noValueKey", noValueKey is SerializationException && "value" in noValueKey.message.orEmpty())
    }

    @Test
    fun formPermissionsNeedAllThreeFlags() {
        val permissions = json.decodeFromString(PermissionsSerializer, """{"createEntry":true,"manage":false,"seeResults":true}""")
        assertEquals(Permissions2(true, false, true), permissions)
        // Dropping manage alone is enough to fail, and the message must name the missing flag.
        val missing = runCatching { json.decodeFromString(PermissionsSerializer, """{"createEntry":true,"seeResults":true}""") }.exceptionOrNull()
        assertTrue("$missing", missing is SerializationException && "manage" in missing.message.orEmpty())
    }
}
