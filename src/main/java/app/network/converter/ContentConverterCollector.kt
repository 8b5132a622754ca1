/*
 * Adapts values emitted upstream for a downstream collector in one of two modes, set by which
 * constructor runs. Mode 0 turns each emitted body reader into a ConverterFlow that decodes a
 * Flow-typed body with the stored charset, type info and context. Mode 1 forwards the body of a
 * stored Retrofit response through a RequestCollector. Both modes share four untyped fields, which
 * emit casts according to the mode.
 */
package app.network.converter

import retrofit2.Response as ApiResponse
import app.content2.AppRepository
import app.content2.RequestCollector
import encoding.DeferrableLogger
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import json.ContentBodyReader
import json.ReadBodyCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import reflection.TypeInfoMapper
import serialization.SerializerLookup
import streams.ConverterFlow
import wf.c_2
import xc.f_2

class ContentConverterCollector : FlowCollector<Any?> {
    // 0: turns a body reader into a converter flow; 1: forwards the response body
    private var type: Int = 0
    /**
     * Mode 0 stores the f_2 body here, and mode 1 stores the ApiResponse whose body is forwarded.
     */
    private var coroutineName: Any
    private var requestId: Any
    private var fcmTokenManager: Any
    private var deviceManager: Any?
    private var collector: FlowCollector<Any?>

    constructor(collector: FlowCollector<Any?>, coroutineName: f_2, requestId: Charset, fcmTokenManager: TypeInfo, deviceManager: Any?) {
        this.type = 0
        this.collector = collector
        this.coroutineName = coroutineName
        this.requestId = requestId
        this.fcmTokenManager = fcmTokenManager
        this.deviceManager = deviceManager
    }

    constructor(coroutineName: ApiResponse, collector: FlowCollector<Any?>, requestId: AppRepository, fcmTokenManager: String, deviceManager: String) {
        this.type = 1
        this.collector = collector
        this.coroutineName = coroutineName
        this.requestId = requestId
        this.fcmTokenManager = fcmTokenManager
        this.deviceManager = deviceManager
    }

    override suspend fun emit(value: Any?) {
        when (this.type) {
            0 -> {
                val delegate: ContentBodyReader = value as ContentBodyReader
                var converted: ConverterFlow<*>? = null
                val body: f_2 = this.coroutineName as f_2
                val charset: Charset = this.requestId as Charset
                val typeInfo: TypeInfo = this.fcmTokenManager as TypeInfo
                val context: Any? = this.deviceManager
                // A converter is built only when the charset equals c_2.b and the requested type
                // is Flow; with any other charset, converted stays null.
                if (charset == c_2.b && typeInfo.type == Flow::class) {
                    val flowType: TypeInfo = TypeInfoMapper.unwrap(typeInfo)
                    val serializer  = SerializerLookup.serializerFor(delegate.json.serializersModule, flowType) as KSerializer<Any?>
                    converted = ConverterFlow(ReadBodyCoroutine(delegate, context, serializer, charset, null), DeferrableLogger.withCharset(body, charset))
                }

                // Each emit in this mode sends exactly one value to the collector, which is null
                // when no converter was built.
                this.collector.emit(converted)

            }
            else -> {
                // The cast throws ClassCastException for any other value, but the forwarded body
                // still comes from the response stored at construction.
                value as ApiResponse
                val responseBody = (this.coroutineName as ApiResponse).body()
                // A null body sends nothing downstream.
                if (responseBody != null) {

                    val flow = flow { emit(responseBody) }
                    // The body passes through a one-element flow into a RequestCollector that
                    // wraps the downstream collector, the repository and both strings.
                    flow.collect(RequestCollector(this.collector, this.requestId as AppRepository, this.fcmTokenManager as String, this.deviceManager as String, 0))
                }
            }
        }
    }
}
