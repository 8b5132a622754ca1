package eventsui

/** The event details screen, as the views of its event reach it. */
interface EventDetailsCallback
