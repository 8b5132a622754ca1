/*
 * Wraps a string as a TimelineKey whose key is that string.
 */
package app.serializers

data class PreviewStatus2(val value: String): TimelineKey(value){

    override fun getKey(): String{
        return value
    }

    override fun toString(): String {
        return "PreviewStatus(value=$value)"
    }
}
