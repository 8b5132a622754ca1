/*
 * IndexLookup builds a BroadcastFilterMap from each constant's position to that constant, using
 * ChatRole for filterType 1, AttachmentSource for 2 and ChatSection for any other value. The
 * indexOf overloads then read the map's serializer value.
 */
package app.chat2

import app.lifecycle2.BroadcastFilterMap

// Maps every enum constant to its position among the enum's values
class IndexLookup(filterType: Int) {
    /**
     * The filterType is fixed at construction; 1, for example, keys the ChatRole entries 0, 1, 2
     * and so on in declaration order.
     */
    val lookup: BroadcastFilterMap = when (filterType) {
        1 -> {
            BroadcastFilterMap(
                HashMap<Int, ChatRole>().apply {
                    for ((index, value) in ChatRole.entries.withIndex()) {
                        put(index, value)
                    }
                }
            )
        }

        2 -> {
            BroadcastFilterMap(
                HashMap<Int, AttachmentSource>().apply {
                    for ((index, value) in AttachmentSource.entries.withIndex()) {
                        put(index, value)
                    }
                }
            )
        }

        else -> {
            BroadcastFilterMap(
                HashMap<Int, ChatSection>().apply {
                    for ((index, value) in ChatSection.entries.withIndex()) {
                        put(index, value)
                    }
                }
            )
        }
    }

    fun indexOf(section: ChatSection): Int {
        // The !! throws NullPointerException when the serializer's map holds no entry for the
        // argument; the other overloads below behave the same way.
        return lookup.serializer.value[section]!!
    }

    fun indexOf(role: ChatRole): Int {
        return lookup.serializer.value[role]!!
    }

    fun indexOf(source: AttachmentSource): Int {
        return lookup.serializer.value[source]!!
    }
}
