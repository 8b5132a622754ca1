package app.timeline.details

/** What a community's details screen does next; FINISH closes it (left, or no longer visible to the user). */
enum class CommunityTransition {
    FINISH,
}
