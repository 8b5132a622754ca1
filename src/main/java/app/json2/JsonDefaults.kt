/*
 * Holds a shared Json instance built with CommunityLambdas(4), plus a zero initial value.
 */
package app.json2

import app.communities.CommunityLambdas
import kotlinx.serialization.json.Json

object JsonDefaults {
    @JvmField
    val initialValue: Int = 0

    val JsonDefaults: Json = Json(builderAction = CommunityLambdas(4))
}
