package app.contactdetails

/** A screen that the profile screen asks its activity to open. */
class NavigateEvent
