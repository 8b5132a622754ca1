package app.timeline2

/** Told which kind of item the user creates (TimelineCreateType). */
interface CreateTypeListener
