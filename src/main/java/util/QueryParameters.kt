package util

import app.lifecycle2.appendQueryParam

/** [url] with the query parameter [name]=[value] added. */
fun appendQueryParameter(url: String, name: String, value: String?): String = url.appendQueryParam(name, value)
