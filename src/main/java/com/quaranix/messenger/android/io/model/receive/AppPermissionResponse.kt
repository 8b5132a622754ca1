/*
 * Permission flags decoded from a response and also Java-serializable; because the fields are
 * nullable, an explicit JSON null decodes as null, not the default.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class AppPermissionResponse(val createPost : Boolean? = false ,
                            val createArticle : Boolean? = false ,
                            val publishArticle : Boolean? = false ,
                            val comment : Boolean? = true ,
                            val manage : Boolean? = false) : java.io.Serializable
