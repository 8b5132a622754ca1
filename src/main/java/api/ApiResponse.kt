package api

/** The retrofit response, under the name that the files of this package use. */
typealias ApiResponse = retrofit2.Response<*>
