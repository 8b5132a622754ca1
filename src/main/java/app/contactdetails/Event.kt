package app.contactdetails

/** A value that the profile screen shows once, such as a toast text. */
class Event<T>(val content: T)
