package formatting

/** A binding of the app's DI graph (ServiceContainerProvider id 117) that no screen reads yet. */
class TextFormatter
