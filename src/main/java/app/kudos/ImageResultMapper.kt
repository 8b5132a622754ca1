/*
 * Turns a fetch result into a SourceResult built from the result's source and the given options.
 */
package app.kudos

import app.fetch.FetchResult

object ImageResultMapper : Mapper<FetchResult, MapResult> {
    override fun map(result: FetchResult, options: Options, imageLoader: ImageLoader): MapResult {
        return SourceResult(result.source, options)
    }
}
