package app.lifecycle2

import android.net.Uri

/** This url with the query parameter [queryParam] set to [value] added. */
fun String.appendQueryParam(queryParam: String, value: String?): String =
    Uri.parse(this).buildUpon().appendQueryParameter(queryParam, value).build().toString()
