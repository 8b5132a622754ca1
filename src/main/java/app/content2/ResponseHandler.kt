package app.content2

import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/** Unwraps Retrofit responses: a successful response with a body gives the body, anything else an HttpException. */
object ResponseHandler {

    @JvmStatic
    fun <T : Any> flatMap(response: Response<T>): Single<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) Single.just(body) else Single.error(HttpException(response))
    }
}
