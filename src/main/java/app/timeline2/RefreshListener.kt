package app.timeline2

/** A list that the user refreshes by pulling. */
interface RefreshListener
