/*
 * Supplies Retrofit response converters that decode JSON with the injected Json instance and wrap
 * each one in a DelegatingResponseConverter.
 */
package app.di2

import app.converter.DelegatingResponseConverter
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * [Converter.Factory] for parsing JSON
 */
class JsonConverterFactory(private val json: Json) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        val mediaType: MediaType = "application/json".toMediaType()
        // A new kotlinx factory is built on every call, and the !! throws NullPointerException if
        // it returns no converter for the requested type.
        val delegate = json.asConverterFactory(mediaType)
            .responseBodyConverter(type, annotations, retrofit)!!
        return DelegatingResponseConverter(delegate)
    }

}
