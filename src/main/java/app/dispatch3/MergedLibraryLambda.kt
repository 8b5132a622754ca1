package app.dispatch3

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache

/*
 * The cases of DispatchingLambda that R8 merged in from libraries: kotlinx.serialization's
 * ObjectSerializer, PluginGeneratedSerialDescriptor and TripleSerializer descriptor lambdas, the
 * toString lambdas of kotlin.collections.AbstractCollection and AbstractMap, and the journal error
 * handler of OkHttp's DiskLruCache. Each library holds its own; this copy stays left out.
 */
class MergedLibraryLambda(val receiver: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return ObjectSerializer.a(receiver as ObjectSerializer<*>, p0 as ClassSerialDescriptorBuilder)
            }

            1 -> {
                return PluginGeneratedSerialDescriptorKt.a(receiver as SerialDescriptor, p0 as Int)
            }

            2 -> {
                return TripleSerializer.a(receiver as TripleSerializer<*, *, *>, p0 as ClassSerialDescriptorBuilder)
            }

            8 -> {
                // A collection that contains itself prints as "(this Collection)" so that toString
                // does not recurse forever.
                return if (p0 === receiver as AbstractCollection<*>) "(this Collection)" else p0.toString()
            }

            9 -> {
                val this_ = receiver as AbstractMap<*, *>
                val entry = p0 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values that are the map itself print as "(this Map)" to avoid endless
                // recursion, e.g. an entry whose value is the map prints as "k=(this Map)".
                val withKey = builder.append(if (key === this_) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return withKey.append(if (value !== this_) value.toString() else "(this Map)").toString()
            }

            18 -> {
                val this_ = receiver as DiskLruCache
                p0 as IOException
                // Any IOException passed here only sets the flag; the exception itself is dropped
                // and nothing is rethrown.
                this_.hasJournalErrors = true
                return Unit
            }

            else -> throw IllegalArgumentException("case " + caseIndex)
        }
    }
}
