package app.timeline2

/** A list whose rows can be shared. */
interface ShareListener
