package model.response

import kotlinx.serialization.Serializable

/** A workspace member as a workspace search result lists it; no file reads a member's fields. */
@Serializable
class Member
