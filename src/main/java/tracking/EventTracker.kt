package tracking

/** A binding of the app's DI graph (ServiceContainerProvider id 118) that no screen reads yet. */
class EventTracker
