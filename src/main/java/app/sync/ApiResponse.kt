package app.sync

/** The retrofit response, under the name that the sync files of this package use. */
typealias ApiResponse = retrofit2.Response<*>
