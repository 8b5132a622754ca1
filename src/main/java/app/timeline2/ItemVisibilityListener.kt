package app.timeline2

/** A list whose rows report when they come into view. */
interface ItemVisibilityListener
