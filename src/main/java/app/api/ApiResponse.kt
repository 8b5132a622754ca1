package app.api

/** The retrofit response, under the name that the files of this package use. */
typealias ApiResponse<T> = retrofit2.Response<T>
