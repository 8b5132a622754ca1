package app.converter

import okhttp3.ResponseBody
import retrofit2.Converter

/** Hands a body to the JSON converter, except an empty one, which reads as no value. */
class DelegatingResponseConverter<T>(private val delegate: Converter<ResponseBody, T>) : Converter<ResponseBody, T?> {
    override fun convert(value: ResponseBody): T? =
        if (value.contentLength() == 0L) value.close().let { null } else delegate.convert(value)
}
