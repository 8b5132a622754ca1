package lifecycle

/**
 * Marks a component that hands out the builder of the activity-retained component.
 */
interface ReadyCallback
