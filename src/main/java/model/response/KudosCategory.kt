package model.response

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates the serializer for this class from the primary constructor
 * properties; all five are required because none has a default.
 */
@Serializable
data class KudosCategory(
    val id: String,
    val name: String,
    val mobileBackgroundImage: KudosCategoryImage,
    val active: Boolean,
    val displayOrder: Int,
) {
    /** A built-in kudos type (CELEBRATE, APPRECIATE, RECOGNIZE): named by its id, active. */
    constructor(id: String, mobileBackgroundImage: KudosCategoryImage) : this(id, id, mobileBackgroundImage, true, 0)

    /** The kudos type a built-in category stands for (its id). */
    val type: String get() = id

    /** The category's header image. */
    val image: KudosCategoryImage get() = mobileBackgroundImage

    /**
     * An empty companion gives other code a place to hang extension functions on the type.
     */
    companion object {}
}
