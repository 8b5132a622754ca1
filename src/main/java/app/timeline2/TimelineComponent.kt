package app.timeline2

/**
 * The injector of the timeline screen (Hilt's generated injector): the fragment component
 * (di.FragmentComponentImpl) implements it, and TimelineFragment's Hilt base
 * (dashboard.HiltMenuFragment1) casts the fragment's generated component to it on attach.
 */
interface TimelineComponent {
    fun injectTimelineFragment(fragment: TimelineFragment)
}
